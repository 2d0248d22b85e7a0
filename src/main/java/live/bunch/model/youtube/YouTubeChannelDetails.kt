/*
 * Value type for a channel's title and thumbnail URL; equality compares both fields.
 */
package live.bunch.model.youtube

import live.bunch.model.URL

data class YouTubeChannelDetails(
    val title: String,
    val thumbnailUrl: URL
)
