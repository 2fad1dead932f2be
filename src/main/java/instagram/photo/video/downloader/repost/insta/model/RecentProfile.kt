/*
 * Room row of recent_profile_table for a searched user. uniqueId is generated on insert, so one
 * name can have several rows, and both flags default to false.
 */
package instagram.photo.video.downloader.repost.insta.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_profile_table")
data class RecentProfile(
    @ColumnInfo(name = "user_name") val userName: String,
    @ColumnInfo(name = "is_following_user") val isFollowingUser: Boolean = false,
    @ColumnInfo(name = "is_request_sent") val isRequestSent: Boolean = false,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "unique_id") val uniqueId: Long = 0
)
