/*
 * Resets the coordinator's per-video broadcast state, then loads and plays each newly emitted
 * video id, or unloads the player on null.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.youtube.YouTubeVideoId

internal class YouTubeVideoLoader(private val coordinator: YouTubeVideoCoordinator) : FlowCollector<YouTubeVideoId?> {
    override suspend fun emit(videoId: YouTubeVideoId?) {
        coordinator.hasAutoPlayedVideo = false
        // The version is reset so broadcasts for the new video start numbering again from 1.
        coordinator.playbackStateVersion = 0
        coordinator.wasPreviouslyUpdatingState = false
        coordinator.isPlayingRemotely = null
        if (videoId == null) coordinator.youTubeVideoController.unload()
        else coordinator.youTubeVideoController.loadAndPlay(videoId)
    }
}
