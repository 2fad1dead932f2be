/*
 * One page of a user's reels, each wrapping a media item, with paging_info holding the cursor and
 * whether more pages exist.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

import instagram.photo.video.downloader.repost.insta.model.Item

data class UserReelsResponse(val items: List<ReelItem>?, val paging_info: PagingInfo?)

data class ReelItem(val media: Item?)

data class PagingInfo(val max_id: String?, val more_available: Boolean?)
