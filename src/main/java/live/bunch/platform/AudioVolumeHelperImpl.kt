/*
 * Exposes the music-stream volume as a flow of values in 0..1 and sets it from such a value. A
 * channel flow registers a content observer on the system settings URI and sends a tick on each
 * change. onStart adds one tick first, so collectors get the current level at once. Each tick is
 * mapped to the current volume divided by the maximum, both read from AudioManager.
 */
package live.bunch.platform

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class AudioVolumeHelperImpl(
    private val context: Context
): AudioVolumeHelper {

    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    private val volumeChanges = channelFlow {
        val handler = Handler(context.mainLooper)

        val contentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                trySend(Unit)
            }

            override fun deliverSelfNotifications(): Boolean {
                return false
            }
        }

        context.applicationContext.contentResolver
            .registerContentObserver(Settings.System.CONTENT_URI, true, contentObserver)

        // Keeps the producer open until the collector cancels, then unregisters the observer so it
        // does not outlive the flow.
        awaitClose {
            context.applicationContext.contentResolver.unregisterContentObserver(contentObserver)
        }
    }.onStart { emit(Unit) }

    override val musicVolume: Flow<Float> = volumeChanges.map {
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
    }

    override fun setMusicVolume(volume: Float) {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Scales to the stream's steps and truncates; with a maximum of 15, 0.5 gives 7 and 1.0
        // gives 15.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (volume * maxVolume).toInt(), 0)
    }
}
