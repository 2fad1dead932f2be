package instagram.photo.video.downloader.repost.insta.model.igtv

import instagram.photo.video.downloader.repost.insta.model.Item

/** One page of a user's IGTV videos; max_id asks for the next page while more_available is true. */
data class IGTVResponse(val items: List<Item>?, val more_available: Boolean?, val max_id: String?)
