package instagram.photo.video.downloader.repost.insta.model

/** A media item of the API's feeds: its image sizes lie in image_versions2, a video's in video_versions. */
data class Item(
    val id: String?,
    val media_type: Int?,
    val image_versions2: ImageVersions?,
    val video_versions: List<Candidate>?
)

data class ImageVersions(val candidates: List<Candidate>?)

data class Candidate(val url: String?, val width: Int?, val height: Int?)

data class User(val pk: Long?, val username: String?, val full_name: String?, val profile_pic_url: String?)
