/*
 * Users matched by a top search, each with its position among the results.
 */
package instagram.photo.video.downloader.repost.insta.model.searchUser

import instagram.photo.video.downloader.repost.insta.model.User

data class TopSearchResponse(val users: List<SearchUser>?)

data class SearchUser(val position: Int?, val user: User?)
