/*
 * Holds a user's video and audio enabled flags, as returned by MuteController.
 */
package live.bunch.video

data class UserVideoAudioState(
    val isVideoEnabled: Boolean,
    val isAudioEnabled: Boolean
)
