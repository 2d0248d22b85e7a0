package live.bunch.video

import kotlinx.coroutines.flow.Flow
import live.bunch.model.media.AudioRoute

/**
 * Controls the local microphone, camera and incoming audio, and exposes their state as flows.
 */
interface LocalMediaController {

    fun setMicrophoneEnabled(enabled: Boolean)

    val isMicrophoneEnabled: Flow<Boolean>

    fun setAllIncomingAudioMuted(muted: Boolean)

    val isAllIncomingAudioMuted: Flow<Boolean>

    /**
     * Allows the microphone to be released while it is muted.
     */
    fun setReleaseMicrophoneWhenMuted(releaseWhenMuted: Boolean)

    fun setVideoEnabled(enabled: Boolean)

    fun setPauseVideoStream(paused: Boolean)

    val isFirstVideoFrameAvailable: Flow<Boolean>

    /**
     * Reflects detected speech of the local user.
     */
    val isSpeaking: Flow<Boolean>

    /**
     * Switches between the front and back camera.
     */
    fun switchCamera()

    val isCameraEnabled: Flow<Boolean>
    val usingFrontCamera: Flow<Boolean>
    /**
     * These flows report current state; setters change it asynchronously.
     */
    val hasPoorConnection: Flow<Boolean>
    val audioRoute: Flow<AudioRoute>
}
