package live.bunch.video

import live.bunch.model.RtcUserId

/**
 * Controls the audio and video of particular remote users.
 *
 * Note: This is only for muting/unmuting particular users.
 * For updating the local microphone/camera state, see [LocalMediaController].
 */
interface MuteController {

    /** Gets whether video and audio are enabled for the user. */
    fun getUserVideoAudioState(identifier: RtcUserId): UserVideoAudioState?

    /** Sets the gain applied to the user's audio. */
    fun setUserGain(
        identifier: RtcUserId,
        gain: Float
    )

    /** Sets whether the user's audio stream is muted. */
    fun setUserMuted(
        identifier: RtcUserId,
        isMuted: Boolean
    )

    /** Sets whether the user's video stream is enabled. */
    fun setUserVideoEnabled(
        identifier: RtcUserId,
        enabled: Boolean
    )
}
