/*
 * Retrofit interface for the HTTP calls the profile screens use: profile info, posts, highlights
 * and their items, reels, IGTV, user search, full profile data and a country code lookup. Each
 * request takes a Cookie value from the caller and adds fixed header sets; most of those sets send
 * the same app-style User-Agent, one sends browser-style headers. Methods returning Call must be
 * run by the caller with execute or enqueue, while suspend methods perform the request when called
 * from a coroutine.
 */
package instagram.photo.video.downloader.repost.insta.services

import instagram.photo.video.downloader.repost.insta.model.highlights.UserHighlightsResponse
import instagram.photo.video.downloader.repost.insta.model.igtv.IGTVResponse
import instagram.photo.video.downloader.repost.insta.model.reelInfo.ReelInfo
import instagram.photo.video.downloader.repost.insta.model.reels.UserReelsResponse
import instagram.photo.video.downloader.repost.insta.model.searchUser.TopSearchResponse
import instagram.photo.video.downloader.repost.insta.model.userposts.UserPostsResponse
import instagram.photo.video.downloader.repost.insta.model.viewHighlight.HighlightItemsResponse
import instagram.photo.video.downloader.repost.insta.stories.userFullData.PublisherData
import instagram.photo.video.downloader.repost.insta.utils.CountryCode
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface UserProfileService {


    /**
     * Annotation headers are sent as given, and the Cookie passed to the method is added next to
     * them.
     */
    @Headers(
        "Content-Type:application/json;charset=utf-8",
        "host:i.instagram.com",
        "Accept:*/*",
        "Connection:keep-alive",
        "X-IG-Capabilities:3wo=",
        "Accept-Language:en-US;q=1",
        "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    @GET
    fun getProfileJson(@Url url: String, @Header("Cookie") cookie: String): Call<ReelInfo?>?

    @Headers(
        "Content-Type:application/json;charset=utf-8",
        "host:i.instagram.com",
        "Accept:*/*",
        "Connection:keep-alive",
        "X-IG-Capabilities:3wo=",
        "Accept-Language:en-US;q=1",
        "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    /**
     * Being suspend, it returns the parsed body directly; Retrofit throws on a non-2xx response
     * instead of returning null.
     */
    @GET
    suspend fun getProfilePosts(@Url url: String, @Header("Cookie") cookie: String): UserPostsResponse?

    @Headers(
        "Content-Type:application/json;charset=utf-8",
        "host:i.instagram.com",
        "Accept:*/*",
        "Connection:keep-alive",
        "X-IG-Capabilities:3wo=",
        "Accept-Language:en-US;q=1",
        "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
     @GET
     suspend fun getProfileHighlights(@Url url: String, @Header("Cookie") cookie: String): UserHighlightsResponse?

    @Headers(
        "Content-Type:application/json;charset=utf-8",
        "host:i.instagram.com",
        "Accept:*/*",
        "Connection:keep-alive",
        "X-IG-Capabilities:3wo=",
        "Accept-Language:en-US;q=1",
        "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
     /**
      * The relative path is resolved against the Retrofit base URL, and reelIds is appended as the
      * reel_ids query parameter.
      */
     @GET("/api/v1/feed/reels_media/")
     suspend fun getHighlightItems(
         @Header("Cookie") cookie: String,
         @Query("reel_ids") reelIds: String,
     ): HighlightItemsResponse?

    @FormUrlEncoded
    @Headers(
        "Content-Type:application/x-www-form-urlencoded",
        "host:i.instagram.com",
        "Accept:*/*",
        "Connection:keep-alive",
        "Accept-Language:en-US;q=1",
        "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    /**
     * Form-encoded POST: fieldMap entries become the URL-encoded body, and the caller also passes
     * the Content-Length header value.
     */
    @POST
    fun getProfileReels(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("Content-Length") contentLength: Int,
        @FieldMap fieldMap: Map<String, String>
    ): Call<UserReelsResponse?>?

    @GET
    @Headers(
        "sec-ch-ua:\"Microsoft Edge\";v=\"93\", \" Not;A Brand\";v=\"99\", \"Chromium\";v=\"93\"",
        "sec-ch-ua-mobile:?0",
        "sec-ch-ua-platform:\"Windows\"",
        "sec-fetch-dest:document",
        "sec-fetch-mode:navigate",
        "sec-fetch-site:none",
        "sec-fetch-user:?1",
        "upgrade-insecure-requests:1",
        "user-agent:Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36 Edg/93.0.961.52"
    )
    /**
     * Sends browser-style request headers rather than the app-style set used by the other methods.
     */
    fun getProfileIGTV(@Url url: String, @Header("Cookie") cookie: String): Call<IGTVResponse?>?

    @GET("/web/search/topsearch/?context=blended&rank_token=0.3512311409837514&include_reel=false")
    @Headers(
        "Content-Type:application/json;charset=utf-8",
        "Accept:*/*",
        "Connection:keep-alive",
        "X-IG-Capabilities:3wo=",
        "Accept-Language:en-US;q=1",
        "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    /**
     * The username is appended as the query parameter after the fixed query string of the path.
     */
    suspend fun topSearch(@Header("Cookie") cookie: String, @Query("query") username: String): TopSearchResponse?

    @GET
    @Headers(
        "Content-Type:application/json;charset=utf-8",
        "host:www.instagram.com",
        "Accept:application/json",
        "Connection:keep-alive",
        "X-IG-Capabilities:3wo=",
        "Accept-Language:en-US;q=1",
        "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    /**
     * Sends the same headers as getFullProfileString; the two differ only in whether the body is
     * parsed into PublisherData.
     */
    fun getFullProfile(@Url url: String, @Header("Cookie") cookie: String): Call<PublisherData?>?



    @GET
    @Headers(
        "Content-Type:application/json;charset=utf-8",
        "host:www.instagram.com",
        "Accept:application/json",
        "Connection:keep-alive",
        "X-IG-Capabilities:3wo=",
        "Accept-Language:en-US;q=1",
        "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    /**
     * Returning String relies on a converter on the Retrofit instance that can yield the raw body
     * as text.
     */
    fun getFullProfileString(@Url url: String, @Header("Cookie") cookie: String): Call<String?>?

    @GET
    fun getCountryCode(@Url url: String): Call<CountryCode?>?


}
