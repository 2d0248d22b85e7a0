/*
 * A contract for loading, playing and unloading a YouTube video. The current id and player state
 * are exposed as flows, and the playback snapshot can be read and set.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.Flow
import live.bunch.model.youtube.YouTubeVideoId

interface YouTubeVideoController {
	fun loadAndPlay(videoId: YouTubeVideoId)
	fun unload()

	val videoId: Flow<YouTubeVideoId?>

	var playbackState: YouTubePlaybackState

	val state: Flow<State>
	val isUpdatingPlaybackState: Boolean

	enum class State {
		UNKNOWN,
		UNSTARTED,
		ENDED,
		PLAYING,
		PAUSED,
		BUFFERING,
		VIDEO_CUED,
		CUSTOM_MANUALLY_SEEKED,
	}
}
