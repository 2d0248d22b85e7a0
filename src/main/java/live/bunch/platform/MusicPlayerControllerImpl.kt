/*
 * Implements MusicPlayerController over a single, lazily created MediaPlayer configured for music.
 * load reuses or creates the player and suspends until asynchronous preparation succeeds. play and
 * stop act on whatever player exists, and release drops it so that a later load builds a fresh
 * one.
 */
package live.bunch.platform

import android.media.AudioAttributes
import android.media.MediaPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import live.bunch.model.URL
import live.bunch.network.ApiResult

class MusicPlayerControllerImpl : MusicPlayerController {
    private var mediaPlayer: MediaPlayer? = null
    private var pendingLoad: Continuation<ApiResult<Unit>>? = null

    private fun finishLoad(result: ApiResult<Unit>) {
        val continuation = pendingLoad ?: return
        pendingLoad = null
        continuation.resume(result)
    }

    private fun createMusicPlayer(): MediaPlayer {
        return MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )

            // reset returns the player to idle after an error, and returning true marks the error
            // as handled so that no completion callback follows.
            setOnErrorListener { mp, what, extra ->
                mp.reset()
                finishLoad(ApiResult.Failure(IllegalStateException("MediaPlayer error $what, $extra")))
                return@setOnErrorListener true
            }
        }
    }

    override suspend fun load(url: URL): ApiResult<Unit> {
        return suspendCoroutine { continuation ->
            pendingLoad = continuation
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = createMusicPlayer()
                } else {
                    // reset brings an existing player back to idle, which setDataSource requires.
                    mediaPlayer?.reset()
                }

                mediaPlayer?.apply {
                    setDataSource(url.path)
                    setOnPreparedListener {
                        finishLoad(ApiResult.Success(Unit))
                    }
                    prepareAsync()
                }
            } catch (e: Exception) {
                // Exceptions thrown synchronously by creation, setDataSource or prepareAsync
                // resume with Failure instead of escaping.
                finishLoad(ApiResult.Failure(e))
            }
        }
    }

    override suspend fun play(shouldLoop: Boolean): ApiResult<Unit> {
        try {
            // With no player yet, both calls are skipped and Success is still returned.
            mediaPlayer?.isLooping = shouldLoop
            mediaPlayer?.start()
            return ApiResult.Success(Unit)
        } catch (e: Exception) {
            return ApiResult.Failure(e)
        }
    }

    override suspend fun stop(): ApiResult<Unit> {
        try {
            // stop runs only while the player is playing, so an idle or absent player yields
            // Success.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            return ApiResult.Success(Unit)
        } catch (e: Exception) {
            return ApiResult.Failure(e)
        }
    }

    override fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
