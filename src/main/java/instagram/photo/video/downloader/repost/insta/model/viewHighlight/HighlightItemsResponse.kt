package instagram.photo.video.downloader.repost.insta.model.viewHighlight

import instagram.photo.video.downloader.repost.insta.model.reelInfo.ReelInfo

/** Each highlight asked for comes back as a reel of its items. */
data class HighlightItemsResponse(val reels_media: List<ReelInfo>?)
