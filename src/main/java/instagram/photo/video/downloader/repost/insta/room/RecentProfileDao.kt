/*
 * Room access to recent_profile_table: profiles are inserted or replaced whole, two boolean flags
 * are changed in place by user name, and the newest row is observed as a Flow.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import instagram.photo.video.downloader.repost.insta.model.RecentProfile
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: RecentProfile)

    /**
     * Changes every row with this user_name; when none matches, the statement changes nothing and
     * raises no error.
     */
    @Query("UPDATE recent_profile_table SET is_following_user=:isFollowing WHERE user_name=:user_name")
    fun updateIsFollowing(isFollowing:Boolean,user_name:String)

    @Query("UPDATE recent_profile_table SET is_request_sent=:outgoingRequest WHERE user_name=:user_name")
    fun updateOutgoingRequest(outgoingRequest:Boolean,user_name:String)
    
    /**
     * The Flow emits again whenever the table changes; each emission holds only the profile with
     * the highest unique_id, or is empty.
     */
    @Query("SELECT * FROM recent_profile_table ORDER BY unique_id DESC LIMIT 1")
    fun getLastSearchedProfile(): Flow<List<RecentProfile>>

}
