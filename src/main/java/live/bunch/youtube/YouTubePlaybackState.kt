/*
 * A snapshot of the play flag and playback time. Times within one second of each other count as
 * similar.
 */
package live.bunch.youtube

import kotlin.math.abs

data class YouTubePlaybackState(
	val isPlaying: Boolean = false,
	val time: Float = 0f
) {
	fun isSimilar(playbackState: YouTubePlaybackState): Boolean {
		return isPlaying == playbackState.isPlaying && hasSimilarTime(playbackState.time)
	}

	fun hasSimilarTime(time: Float): Boolean {
		// Inclusive: 10.0 and 11.0 are similar.
		return abs(time - this.time) <= 1f
	}
}
