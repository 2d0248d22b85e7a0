/*
 * Passes a video id reported by the YouTube player on to the party's activity selection when it
 * differs from the currently selected video.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.network.requireSuccess

internal class YouTubeVideoIdCollector(private val coordinator: YouTubeVideoCoordinator) :
    FlowCollector<YouTubeVideoId?> {
    override suspend fun emit(videoId: YouTubeVideoId?) {
        coordinator.logger.d { "received videoId $videoId from YouTube video controller" }
        // A null id never becomes a selection change.
        if (videoId == null) return

        val selectedYouTubeVideoId = coordinator.selectedYouTubeVideoId.first()
        if (videoId != selectedYouTubeVideoId)
            // join makes emit wait until the selection request completes before the next id is
            // handled.
            coordinator.selectYouTubeVideoExecutor.executeAsync {
                coordinator.partyActivitySelectionHelper
                    .setActivitySelection(ActivitySelection.YouTube(videoId)).requireSuccess()
            }.join()
    }
}
