package live.bunch.video.participant

import kotlinx.coroutines.flow.Flow
import live.bunch.model.RtcUserId

/**
 * Observable state of one remote participant; every property is a Flow, so consumers read it by
 * collecting.
 */
interface RemoteVideoParticipant {
    /** id for remote user */
    val id: Flow<RtcUserId?>

    /** is true when rtc network is bad */
    val hasPoorConnection: Flow<Boolean>

    /**
     * is true when the user is flagged as the active speaker; the value comes from outside the
     * participant's own volume tracking.
     */
    val isActiveSpeaker: Flow<Boolean>
    /** is true when the first video frame of the user is available */
    val isFirstVideoFrameAvailable: Flow<Boolean>

    /** is true when user is sending audio loud enough to count as speaking */
    val isSpeaking: Flow<Boolean>
    /** is true when user is muted */
    val isMuted: Flow<Boolean>
    /** is true when user is sending audio to other peers */
    val isSendingAudio: Flow<Boolean>
    /** is true when user has video enabled */
    val isVideoEnabled: Flow<Boolean>
    /** is true when user is sending video to other peers */
    val isSendingVideo: Flow<Boolean>
}
