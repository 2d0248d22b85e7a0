/*
 * Contract for the lifecycle of one music track, where suspend calls report failure through
 * ApiResult rather than by throwing.
 */
package live.bunch.platform

import live.bunch.model.URL
import live.bunch.network.ApiResult

/**
 * Callers load before play or stop, and call release when finished.
 */
interface MusicPlayerController {
    /**
     * Load the music specified by [url].
     */
    suspend fun load(url: URL): ApiResult<Unit>

    /**
     * Plays the loaded music.
     */
    suspend fun play(shouldLoop: Boolean): ApiResult<Unit>

    /**
     * Stops the loaded music.
     */
    suspend fun stop(): ApiResult<Unit>

    /**
     * Releases the music player.
     */
    fun release()
}
