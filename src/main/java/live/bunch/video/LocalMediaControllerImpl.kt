/*
 * Drives local camera and microphone capture on the RTC engine and publishes the resulting state
 * as flows. Property setters do the engine work: changing partyMode, renderer or the pause flag
 * recomputes recordVideo and previewingVideo through updateVideoRecordingState, while setting
 * recordAudio enables or mutes audio capture and arms a watchdog. While in a channel and recording
 * audio, the watchdog restarts the microphone after 5000 ms unless onFirstAudioFramePublished
 * cancels it first. onChannelJoined reapplies the stored mute states to the engine, and
 * onChannelLeft clears the party mode, which stops video.
 */
package live.bunch.video

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import live.bunch.model.PartyMode
import live.bunch.model.media.AudioRoute

@Suppress("TooManyFunctions")
class LocalMediaControllerImpl(
    private val rtcEngine: RtcEngine,
    private val context: Context,
    override val audioRoute: Flow<AudioRoute>,
) : LocalMediaController {

    private val logger = Logger.withTag("LocalMediaControllerImpl")

    override val usingFrontCamera = MutableStateFlow(true)

    override val isCameraEnabled = MutableStateFlow(true)

    override val isMicrophoneEnabled = MutableStateFlow(true)

    override val hasPoorConnection = MutableStateFlow(false)

    override val isAllIncomingAudioMuted = MutableStateFlow(false)

    override val isFirstVideoFrameAvailable = MutableStateFlow(false)

    internal var partyMode: PartyMode? = null
        set(value) {
            field = value
            updateVideoRecordingState()
        }

    /**
     * The early return means startPreview and stopPreview are called only on an actual change, not
     * on every recompute.
     */
    private var previewingVideo = false
        set(value) {
            if (field == value) return
            field = value
            if (value) {
                rtcEngine.startPreview()
            } else {
                rtcEngine.stopPreview()
            }
        }

    private var recordVideo = false
        set(value) {
            field = value
            rtcEngine.enableLocalVideo(value)
            rtcEngine.muteLocalVideoStream(!recordVideo)
        }

    private var recordAudio = false
        set(value) {
            field = value
            updateMicrophoneRestart()
            // Capture is toggled only when the acquired state changes; when muting with
            // releaseMicrophoneWhenMuted false, capture stays on and only the stream is muted
            // below.
            if (isMicrophoneResourceAcquired.value != value &&
                (value || releaseMicrophoneWhenMuted)
            ) {
                isMicrophoneResourceAcquired.tryEmit(value)
                rtcEngine.enableLocalAudio(value)
            }
            rtcEngine.muteLocalAudioStream(!recordAudio)
        }

    private var isInChannel = false
        set(value) {
            field = value
            updateMicrophoneRestart()
        }

    internal var renderer: View? = null
        set(value) {
            field = value
            rtcEngine.setupLocalVideo(VideoCanvas(value, 1, 0))
            updateVideoRecordingState()
        }

    private var videoStreamPaused: Boolean = false
        set(value) {
            field = value
            updateVideoRecordingState()
        }

    internal val audioVolumeHelper = AudioVolumeHelper(1)

    private val relativeVolume: Flow<Double> = audioVolumeHelper.relativeAdjustedVolume

    /**
     * Reports speaking only while the microphone is enabled and the volume helper detects speech.
     */
    override val isSpeaking = combine(isMicrophoneEnabled, audioVolumeHelper.isSpeaking) { a, b ->
        a && b
    }

    private val microphoneRestartService = Executors.newSingleThreadScheduledExecutor()

    private var restartMicrophoneTask: ScheduledFuture<*>? = null

    val isMicrophoneResourceAcquired = MutableStateFlow(false)

    private var releaseMicrophoneWhenMuted = true

    init {
        // start with local audio and video capture disabled
        rtcEngine.enableLocalAudio(false)
        rtcEngine.enableLocalVideo(false)
    }

    @Synchronized
    private fun updateMicrophoneRestart() {
        // At most one pending restart is kept; a new one is scheduled only when none exists or the
        // previous one has finished.
        if (isInChannel && recordAudio) {
            val task = restartMicrophoneTask
            if (task == null || task.isDone) scheduleMicrophoneRestart()
        } else {
            cancelMicrophoneRestart()
        }
    }

    @Synchronized
    private fun scheduleMicrophoneRestart() {
        val start = System.currentTimeMillis()
        restartMicrophoneTask = microphoneRestartService.schedule(
            {
                val elapsed = System.currentTimeMillis() - start
                logger.w { "No audio frame published in $elapsed ms, restarting microphone" }
                // The timer fires on the executor thread, so the restart is posted to the main
                // looper before touching the engine and properties.
                Handler(context.mainLooper).post {
                    if (recordAudio) {
                        // Marking the resource released makes the self-assignment below re-enter
                        // the setter, which sees acquired false against true, re-enables capture
                        // and arms a fresh 5000 ms check if the previous task has finished.
                        rtcEngine.enableLocalAudio(false)
                        isMicrophoneResourceAcquired.tryEmit(false)
                    }
                    // If recording stopped meanwhile, this only re-mutes the stream and cancels
                    // the watchdog.
                    recordAudio = recordAudio
                }
            },
            5000,
            TimeUnit.MILLISECONDS,
        )
    }

    @Synchronized
    private fun cancelMicrophoneRestart() {
        // Passing false lets a restart that is already running finish instead of interrupting it.
        restartMicrophoneTask?.cancel(false)
        restartMicrophoneTask = null
    }

    private fun hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(
        context,
        permission,
    ) == PERMISSION_GRANTED

    override fun switchCamera() {
        rtcEngine.switchCamera()
        usingFrontCamera.tryEmit(!usingFrontCamera.value)
    }

    override fun setVideoEnabled(enabled: Boolean) {
        // The camera is reported enabled only when the CAMERA permission is granted, whatever the
        // caller asked.
        isCameraEnabled.tryEmit(enabled && hasPermission(Manifest.permission.CAMERA))
        updateVideoRecordingState()
    }

    internal fun updateVideoRecordingState() {
        // Video is captured only in VIDEO party mode with the camera on and not paused; preview
        // also needs a renderer view.
        recordVideo = isCameraEnabled.value && !videoStreamPaused && partyMode == PartyMode.VIDEO
        previewingVideo = recordVideo && renderer != null
        // Resetting the flag makes the next recording wait for a fresh onFirstVideoFrameAvailable
        // call.
        if (!recordVideo) isFirstVideoFrameAvailable.value = false
    }

    override fun setMicrophoneEnabled(enabled: Boolean) {
        // A denied RECORD_AUDIO permission turns an enable request into a disabled microphone.
        val granted = enabled && hasPermission(Manifest.permission.RECORD_AUDIO)
        isMicrophoneEnabled.tryEmit(granted)
        recordAudio = granted
    }

    internal fun setHasPoorConnection(hasPoorConnection: Boolean) {
        this.hasPoorConnection.tryEmit(hasPoorConnection)
    }

    internal fun onFirstVideoFrameAvailable() {
        isFirstVideoFrameAvailable.tryEmit(true)
    }

    internal fun onFirstAudioFramePublished() {
        cancelMicrophoneRestart()
    }

    internal fun onChannelJoined() {
        // Mute states set before joining are applied to the engine now.
        rtcEngine.muteLocalVideoStream(!recordVideo)
        rtcEngine.muteLocalAudioStream(!recordAudio)
        rtcEngine.muteAllRemoteAudioStreams(isAllIncomingAudioMuted.value)
        isInChannel = true
    }

    internal fun onChannelLeft() {
        isInChannel = false
        // Clearing partyMode goes through its setter, so video recording and preview stop.
        partyMode = null
    }

    override fun setPauseVideoStream(paused: Boolean) {
        videoStreamPaused = paused
    }

    override fun setAllIncomingAudioMuted(muted: Boolean) {
        // Repeating the current value skips a redundant engine call and emission.
        if (isAllIncomingAudioMuted.value == muted) return
        rtcEngine.muteAllRemoteAudioStreams(muted)
        isAllIncomingAudioMuted.tryEmit(muted)
    }

    override fun setReleaseMicrophoneWhenMuted(releaseWhenMuted: Boolean) {
        // The new setting takes effect only on the next change of recordAudio.
        releaseMicrophoneWhenMuted = releaseWhenMuted
    }
}
