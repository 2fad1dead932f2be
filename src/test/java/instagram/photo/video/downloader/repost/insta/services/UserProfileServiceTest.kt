/*
 * Checks each UserProfileService call against a MockWebServer. ApiClient is pointed at the server
 * and every call gets a canned JSON answer. The test then asserts both the request the server
 * recorded (path, Cookie header, and method and body where they matter) and the parsed result.
 * Calls return in three ways: suspend calls give the body directly, others give a Call to execute,
 * and one gives the raw String. The second test shows a suspend call throwing HttpException on a
 * 404.
 */
package instagram.photo.video.downloader.repost.insta.services

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException

class UserProfileServiceTest {
    private val server = MockWebServer().apply { start() }
    /**
     * Setting baseUrl rebuilds userProfileService, so the service must be read after the
     * assignment. ApiClient is a shared object, so this also changes it for any other code in the
     * process.
     */
    private val api = ApiClient.apply { baseUrl = server.url("/").toString() }.userProfileService
    private val item = """{"id":"7","image_versions2":{"candidates":[{"url":"http://img/7.jpg"}]},"video_versions":[{"url":"http://vid/7.mp4"}]}"""
    private val user = """{"pk":5,"username":"ann","full_name":"Ann A","profile_pic_url":"http://pic/ann.jpg"}"""

    @After
    fun stop() = server.shutdown()

    private fun answer(body: String) = server.enqueue(MockResponse().setBody(body))

    /**
     * Takes the next recorded request in arrival order and checks its path and its Cookie header,
     * which is the cookie argument passed to the call; null means no such header was sent.
     */
    private fun sent(path: String, cookie: String? = "c=1"): RecordedRequest {
        val request = server.takeRequest()
        assertEquals(path, request.path)
        assertEquals(cookie, request.getHeader("Cookie"))
        return request
    }

    @Test
    fun callsSendTheirRequestsAndParseTheirAnswers() = runBlocking {
        answer("""{"id":"5","user":$user,"items":[$item]}""")
        // Call-returning methods run here through execute, which blocks until the answer is parsed
        // into the model returned by body.
        val reel = api.getProfileJson("/api/v1/feed/user/5/reel_media/", "c=1")!!.execute().body()!!
        sent("/api/v1/feed/user/5/reel_media/")
        assertEquals("ann", reel.user!!.username)
        assertEquals("http://img/7.jpg", reel.items!![0].image_versions2!!.candidates!![0].url)

        answer("""{"items":[$item],"more_available":true,"next_max_id":"n2"}""")
        // getProfilePosts is a suspend call, so it yields the parsed page directly.
        val posts = api.getProfilePosts("/api/v1/feed/user/5/?max_id=n1", "c=1")!!
        sent("/api/v1/feed/user/5/?max_id=n1")
        assertEquals("http://vid/7.mp4", posts.items!![0].video_versions!![0].url)
        assertEquals("n2", posts.next_max_id)

        answer("""{"tray":[{"id":"highlight:9","title":"Trips"}]}""")
        assertEquals("Trips", api.getProfileHighlights("/api/v1/highlights/5/highlights_tray/", "c=1")!!.tray!![0].title)
        sent("/api/v1/highlights/5/highlights_tray/")

        answer("""{"reels_media":[{"id":"highlight:9","items":[$item]}]}""")
        // Here the cookie comes first and the reel id second; the id goes into reel_ids with its
        // colon percent-encoded as %3A.
        assertEquals("7", api.getHighlightItems("c=1", "highlight:9")!!.reels_media!![0].items!![0].id)
        sent("/api/v1/feed/reels_media/?reel_ids=highlight%3A9")

        answer("""{"items":[{"media":$item}],"paging_info":{"max_id":"m2","more_available":false}}""")
        val form = mapOf("target_user_id" to "5", "page_size" to "12")
        // The map is sent as the url-encoded POST body, in the map's order.
        val reels = api.getProfileReels("/api/v1/clips/user/", "c=1", 29, form)!!.execute().body()!!
        val post = sent("/api/v1/clips/user/")
        assertEquals("POST", post.method)
        assertEquals("target_user_id=5&page_size=12", post.body.readUtf8())
        assertEquals("7", reels.items!![0].media!!.id)
        assertEquals("m2", reels.paging_info!!.max_id)

        answer("""{"items":[$item],"more_available":true,"max_id":"t2"}""")
        assertEquals("t2", api.getProfileIGTV("/ann/channel/", "c=1")!!.execute().body()!!.max_id)
        // This request also carries a sec-fetch-dest header with the value document.
        assertEquals("document", sent("/ann/channel/").getHeader("sec-fetch-dest"))

        answer("""{"users":[{"position":0,"user":$user}]}""")
        assertEquals(5L, api.topSearch("c=1", "ann")!!.users!![0].user!!.pk)
        // The search path carries fixed context, rank_token and include_reel values; only the
        // query parameter comes from the argument.
        assertEquals("ann", sent("/web/search/topsearch/?context=blended&rank_token=0.3512311409837514&include_reel=false&query=ann").requestUrl!!.queryParameter("query"))

        val profile = """{"graphql":{"user":{"id":"5","username":"ann","biography":"hi","edge_followed_by":{"count":42}}}}"""
        answer(profile)
        // The same profile JSON is fetched twice, once parsed into PublisherData and once as a
        // String that must equal the body as sent.
        assertEquals(42L, api.getFullProfile("/ann/?__a=1", "c=1")!!.execute().body()!!.graphql!!.user!!.edge_followed_by!!.count)
        sent("/ann/?__a=1")
        answer(profile)
        assertEquals(profile, api.getFullProfileString("/ann/?__a=1", "c=1")!!.execute().body())
        sent("/ann/?__a=1")

        answer("""{"countryCode":"DE"}""")
        assertEquals("DE", api.getCountryCode("/json")!!.execute().body()!!.countryCode)
        // The country lookup is the only call here without a cookie argument, so no Cookie header
        // is expected.
        sent("/json", cookie = null)
        // The last expression would otherwise be a RecordedRequest; Unit keeps runBlocking's
        // result Unit so JUnit sees a void test method.
        Unit
    }

    @Test(expected = HttpException::class)
    fun suspendCallThrowsOnErrorAnswer() = runBlocking<Unit> {
        server.enqueue(MockResponse().setResponseCode(404))
        api.getProfileHighlights("/api/v1/highlights/5/highlights_tray/", "c=1")
    }
}
