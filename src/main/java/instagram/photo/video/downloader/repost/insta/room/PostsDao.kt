/*
 * Room data-access interface for posts_table that saves Post rows, reads them back by category,
 * unique id or URL, or all at once, and deletes them. Ordering queries sort on post_unique_id, so
 * that column decides what counts as latest.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import instagram.photo.video.downloader.repost.insta.model.Post

@Dao
interface PostsDao {
    /**
     * REPLACE makes a Post whose key matches an existing row overwrite it instead of failing; the
     * returned Long is the row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insert(post: Post): Long

    @Query("SELECT * FROM posts_table WHERE post_category=:postCategory ORDER BY post_unique_id DESC")
     fun getPostByCategory(
        postCategory: Int
    ): List<Post>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM posts_table WHERE post_unique_id=:postUniqueID")
     fun getPostByPUID(
        postUniqueID: String
    ): Post?


    @Query("SELECT * FROM posts_table WHERE post_url=:postUrl")
     fun getPostByURL(
        postUrl: String
    ): Post?

    @Query("SELECT * FROM posts_table")
     fun getAll(): List<Post>

    /**
     * Same rows as getAll, but sorted by post_unique_id from highest to lowest.
     */
    @Query("SELECT * FROM posts_table ORDER BY post_unique_id DESC")
     fun getLatestPosts(): List<Post>

    /**
     * Ascending order with LIMIT 1 yields only the row with the smallest post_unique_id, wrapped
     * in a list that is empty when the table has no rows.
     */
    @Query("SELECT * FROM posts_table ORDER BY post_unique_id ASC LIMIT 1")
     fun getLastPost(): List<Post>

    /**
     * Room finds the row to remove by the Post's primary key, so the other fields of the passed
     * object need not match.
     */
    @Delete
     fun delete(post: Post)

}
