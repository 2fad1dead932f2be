package instagram.photo.video.downloader.repost.insta.services

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The app's Retrofit client of the service's web API. baseUrl is the setting that points it at a
 * server; the scalars converter comes first so that a String answer stays the raw body.
 */
object ApiClient {
    private val okHttpClient = OkHttpClient()

    var baseUrl = "https://i.instagram.com/"
        set(value) {
            field = value
            userProfileService = create()
        }

    var userProfileService = create()
        private set

    private fun create(): UserProfileService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(UserProfileService::class.java)
}
