/*
 * Holds the observable state of one remote video participant. The id and active-speaker flows come
 * from the caller, while the other flags are state flows that start false and are set through the
 * internal setters. Speaking is derived by combining whether audio is being sent with the volume
 * helper's speaking signal.
 */
package live.bunch.video.participant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import live.bunch.model.AgoraConfig
import live.bunch.model.RtcUserId
import live.bunch.video.AudioVolumeHelper

class RemoteVideoParticipantImpl(
    override val id: Flow<RtcUserId?>,
    override val isActiveSpeaker: Flow<Boolean>,
    config: AgoraConfig,
) : RemoteVideoParticipant {
    override val hasPoorConnection: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isSendingAudio: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isSendingVideo: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isFirstVideoFrameAvailable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isMuted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isVideoEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    internal val audioVolumeHelper = AudioVolumeHelper(config.speakerMinVolume)

    private val relativeVolume: Flow<Double> = audioVolumeHelper.relativeAdjustedVolume

    /**
     * Emits true only while both inputs are true; for example, audio being sent while the helper
     * reports false yields false.
     */
    override val isSpeaking: Flow<Boolean> = isSendingAudio.combine(audioVolumeHelper.isSpeaking) { a, b -> a && b }

    internal fun isSendingAudio(sendingAudio: Boolean) {
        isSendingAudio.tryEmit(sendingAudio)
    }

    internal fun isSendingVideo(sendingVideo: Boolean) {
        isSendingVideo.tryEmit(sendingVideo)
        // Stopping video clears the first-frame flag, so after video resumes the flag stays false
        // until onFirstVideoFrameAvailable is called again.
        if (!sendingVideo) {
            isFirstVideoFrameAvailable.value = false
        }
    }

    internal fun setHasPoorConnection(hasPoorConnection: Boolean) {
        this.hasPoorConnection.tryEmit(hasPoorConnection)
    }

    internal fun onFirstVideoFrameAvailable() {
        isFirstVideoFrameAvailable.tryEmit(true)
    }

    internal fun setIsMuted(isMuted: Boolean) {
        this.isMuted.tryEmit(isMuted)
    }

    internal fun setIsVideoEnabled(isVideoEnabled: Boolean) {
        this.isVideoEnabled.tryEmit(isVideoEnabled)
    }
}
