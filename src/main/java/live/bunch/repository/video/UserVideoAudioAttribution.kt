/*
 * Flags for why a user's video audio is silenced: blocked, muted by me, or muted by distance.
 */
package live.bunch.repository.video

data class UserVideoAudioAttribution(
    val isBlocked: Boolean = false,
    val isMutedByMe: Boolean = false,
    val isMutedDueToDistance: Boolean = false
)
