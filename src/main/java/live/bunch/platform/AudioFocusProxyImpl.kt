/*
 * Requests and releases audio focus for voice-communication use through AudioManager's
 * request-object API, logging every result by name. requestFocus builds a fresh request, stores
 * it, then asks the system for focus; abandonFocus releases only that stored request and clears
 * it. Both methods synchronize on the instance, so storing the request and making the matching
 * system call stay paired across threads. The focus-change listener on each request only logs the
 * change.
 */
package live.bunch.platform

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.AUDIOFOCUS_REQUEST_DELAYED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_FAILED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi

/**
 * AudioFocusRequest and its builder need API 26 or later, so callers must check the platform
 * version before using this class.
 */
@RequiresApi(Build.VERSION_CODES.O)
class AudioFocusProxyImpl(private val audioManager: AudioManager): AudioFocusProxy {

    private var currentFocusRequest: AudioFocusRequest? = null

    @Synchronized
    override fun requestFocus() {
        val audioFocusRequest = audioFocusRequest() ?: return
        // Stored before the system call, so abandonFocus later releases this exact request
        // whatever status comes back.
        currentFocusRequest = audioFocusRequest
        val status = audioManager.requestAudioFocus(audioFocusRequest)
        Log.d(TAG, "requestAudioFocus: ${status.verboseRequestStatus}")
    }

    @Synchronized
    override fun abandonFocus() {
        // If nothing is stored, because focus was never requested or was already abandoned,
        // nothing is sent to the system, so repeated calls do nothing.
        val request = currentFocusRequest ?: return
        currentFocusRequest = null
        val status = audioManager.abandonAudioFocusRequest(request)
        Log.d(TAG, "abandonAudioFocusRequest: ${status.verboseRequestStatus}")
    }

    private fun audioFocusRequest(): AudioFocusRequest? {
        return AudioFocusRequest.Builder(AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build()
            )
            .setOnAudioFocusChangeListener { status ->
                Log.d(TAG, "setOnAudioFocusChangeListener: ${status.verboseStatus}")
            }
            .build()
    }

    /** Name of an audio focus change value */
    private val Int.verboseStatus: String get() {
        // Unknown values fall back to the raw number; for example, 5 gives "UNRECOGNIZED 5".
        return when (this) {
            AUDIOFOCUS_GAIN -> "AUDIOFOCUS_GAIN"
            AUDIOFOCUS_LOSS -> "AUDIOFOCUS_LOSS"
            AUDIOFOCUS_LOSS_TRANSIENT -> "AUDIOFOCUS_LOSS_TRANSIENT"
            AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
            else -> "UNRECOGNIZED $this"
        }
    }

    /** Name of an audio focus request result */
    private val Int.verboseRequestStatus: String get() {
        return when (this) {
            AUDIOFOCUS_REQUEST_GRANTED -> "AUDIOFOCUS_REQUEST_GRANTED"
            AUDIOFOCUS_REQUEST_DELAYED -> "AUDIOFOCUS_REQUEST_DELAYED"
            AUDIOFOCUS_REQUEST_FAILED -> "AUDIOFOCUS_REQUEST_FAILED"
            else -> "UNRECOGNIZED $this"
        }
    }

    private companion object {
        const val TAG = "AudioFocusProxy"
    }
}
