/*
 * Value type for one video's metadata with its channel nested; data-class equality compares every
 * field, including the nested channel details.
 */
package live.bunch.model.youtube

import live.bunch.model.Timestamp
import live.bunch.model.URL

data class YouTubeVideoDetails(
    val id: YouTubeVideoId,
    val title: String,
    val description: String,
    val thumbnailUrl: URL,
    val channelDetails: YouTubeChannelDetails,
    val uploadTime: Timestamp,
    val viewCount: Long
)
