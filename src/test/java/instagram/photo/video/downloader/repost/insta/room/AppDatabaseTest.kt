/*
 * Robolectric tests of both DAOs against the shared database, run on Dispatchers.IO because Room
 * refuses queries on the main thread. The posts test checks ordering, lookups that miss, and
 * replacement by id. The profile test watches the Flow of the last searched profile, then reads
 * raw rows to see which rows each update touched.
 */
package instagram.photo.video.downloader.repost.insta.room

import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.model.RecentProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun postsDao() = runBlocking(Dispatchers.IO) {
        val dao = db.postsDao()
        assertEquals(emptyList<Post>(), dao.getLastPost())
        val a = Post("1", 1, "url1")
        val b = Post("2", 2, "url2")
        val c = Post("3", 1, "url3")
        // insert returns the new rowid: 1, 2 and 3 here.
        assertEquals(listOf(1L, 2L, 3L), listOf(a, b, c).map(dao::insert))

        // Lists come back by descending postUniqueId: c before a here, c, b, a for getLatestPosts,
        // and getLastPost gives the lowest id, a.
        assertEquals(listOf(c, a), dao.getPostByCategory(1))
        assertEquals(emptyList<Post>(), dao.getPostByCategory(9))
        assertEquals(b, dao.getPostByPUID("2"))
        assertEquals(c, dao.getPostByURL("url3"))
        // Lookups that miss give null rather than throwing.
        assertEquals("null", dao.getPostByPUID("9").toString())
        assertEquals("null", dao.getPostByURL("url9").toString())
        assertEquals(setOf(a, b, c), dao.getAll().toSet())
        assertEquals(listOf(c, b, a), dao.getLatestPosts())
        assertEquals(listOf(a), dao.getLastPost())

        val newA = Post("1", 2, "url1b")
        // Inserting a taken id replaces that row, yet insert still returns a fresh rowid, 4. The
        // row keeps its place in the id order, so c stays ahead of newA.
        assertEquals(4L, dao.insert(newA))
        dao.delete(b)
        assertEquals(listOf(c, newA), dao.getLatestPosts())
    }

    @Test
    fun recentProfileDao() = runBlocking(Dispatchers.IO) {
        val dao = db.recentProfileDao()
        // An unlimited channel buffers every emission, so none is lost between receives.
        val last = Channel<List<RecentProfile>>(Channel.UNLIMITED)
        val watch = launch { dao.getLastSearchedProfile().collect { last.send(it) } }
        // The Flow first emits the current result, empty, before any insert.
        assertEquals(emptyList<RecentProfile>(), last.receive())

        dao.insert(RecentProfile("ann"))
        assertEquals(listOf(RecentProfile("ann", uniqueId = 1)), last.receive())
        dao.insert(RecentProfile("bob"))
        last.receive()
        dao.insert(RecentProfile("ann"))
        // A second ann is a new row with uniqueId 3, not an update, and the Flow yields only the
        // newest row.
        assertEquals(listOf(RecentProfile("ann", uniqueId = 3)), last.receive())

        // updateIsFollowing matches by name, so it flags both ann rows, as the raw rows at the end
        // show.
        dao.updateIsFollowing(true, "ann")
        last.receive()
        dao.updateOutgoingRequest(true, "bob")
        // bob's update also makes the Flow emit, and it shows ann unchanged.
        assertEquals(listOf(RecentProfile("ann", true, false, 3)), last.receive())
        watch.cancel()

        val rows = db.query("SELECT user_name, is_following_user, is_request_sent FROM recent_profile_table", null)
        // Each row becomes name:following request as 0 or 1 digits, so ann:10 means following and
        // no request sent.
        val flags = generateSequence { if (rows.moveToNext()) "${rows.getString(0)}:${rows.getInt(1)}${rows.getInt(2)}" else null }
        assertEquals(listOf("ann:10", "bob:01", "ann:10"), flags.toList())
    }
}
