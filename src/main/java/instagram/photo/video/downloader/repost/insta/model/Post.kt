/*
 * Room row of posts_table, keyed by postUniqueId so there is one row per id, with the post's
 * category number and url.
 */
package instagram.photo.video.downloader.repost.insta.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "posts_table")
data class Post(
    @PrimaryKey @ColumnInfo(name = "post_unique_id") val postUniqueId: String,
    @ColumnInfo(name = "post_category") val postCategory: Int,
    @ColumnInfo(name = "post_url") val postUrl: String
)
