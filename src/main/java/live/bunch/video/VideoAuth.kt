package live.bunch.video

import live.bunch.model.RtcChannelName
import live.bunch.model.RtcUserId

/**
 * Authentication data for a video session.
 */
data class VideoAuth(
    val uid: RtcUserId,
    val channel: RtcChannelName
)
