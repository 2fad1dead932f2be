package instagram.photo.video.downloader.repost.insta.model.reelInfo

import instagram.photo.video.downloader.repost.insta.model.Item
import instagram.photo.video.downloader.repost.insta.model.User

/** A user's reel: its owner and the story items in it. */
data class ReelInfo(val id: String?, val user: User?, val items: List<Item>?)
