/*
 * Immutable audio and video state of one channel member, all off by default.
 */
package live.bunch.overlay.model

data class ChannelMember(
    val id: Int,
    val audioEnabled: Boolean = false,
    val videoEnabled: Boolean = false,
    val audioMuted: Boolean = false,
    val videoMuted: Boolean = false
)
