/*
 * A user's highlights tray; each id later fetches that highlight's items.
 */
package instagram.photo.video.downloader.repost.insta.model.highlights

data class UserHighlightsResponse(val tray: List<Highlight>?)

data class Highlight(val id: String?, val title: String?)
