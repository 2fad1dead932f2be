package instagram.photo.video.downloader.repost.insta.model.userposts

import instagram.photo.video.downloader.repost.insta.model.Item

/** One page of a user's posts; next_max_id asks for the next page while more_available is true. */
data class UserPostsResponse(val items: List<Item>?, val more_available: Boolean?, val next_max_id: String?)
