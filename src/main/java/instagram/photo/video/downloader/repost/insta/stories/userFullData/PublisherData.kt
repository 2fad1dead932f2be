package instagram.photo.video.downloader.repost.insta.stories.userFullData

/** A user's full profile, as the web profile page gives it. */
data class PublisherData(val graphql: Graphql?)

data class Graphql(val user: FullUser?)

data class FullUser(
    val id: String?,
    val username: String?,
    val full_name: String?,
    val biography: String?,
    val profile_pic_url_hd: String?,
    val is_private: Boolean?,
    val edge_followed_by: Count?,
    val edge_follow: Count?
)

data class Count(val count: Long?)
