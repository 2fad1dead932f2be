/*
 * Body of the country lookup, with countryCode read from its JSON.
 */
package instagram.photo.video.downloader.repost.insta.utils

data class CountryCode(val countryCode: String?)
