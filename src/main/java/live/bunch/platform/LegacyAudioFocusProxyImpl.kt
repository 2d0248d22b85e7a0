/*
 * Requests and abandons audio focus through the older AudioManager calls. Both calls pass the same
 * listener instance, so abandoning releases that request. Focus is requested with AUDIOFOCUS_GAIN
 * on the voice-call stream.
 */
package live.bunch.platform

import android.media.AudioManager

class LegacyAudioFocusProxyImpl(
    private val audioManager: AudioManager
): AudioFocusProxy {
    // Focus changes are not handled
    private var focusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
        }

    @Synchronized
    override fun abandonFocus() {
        audioManager.abandonAudioFocus(focusListener)
    }

    @Synchronized
    override fun requestFocus() {
        audioManager.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_VOICE_CALL,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }
}
