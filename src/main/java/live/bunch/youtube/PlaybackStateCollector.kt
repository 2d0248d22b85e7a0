package live.bunch.youtube

import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests the player state when the flag turns true; otherwise resets the playback state
 * version and marks playback as not playing.
 */
internal class PlaybackStateCollector(private val coordinator: YouTubeVideoCoordinator) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        if (it) {
            coordinator.requestPlayerState()
        }
        if (!it) {
            // Every false value resets the version to zero, even if it is already zero.
            coordinator.playbackStateVersion = 0
            // The copy keeps every other playback field and changes only the playing flag.
            coordinator.youTubeVideoController.playbackState = coordinator.youTubeVideoController.playbackState.copy(isPlaying = false)
        }
    }
}
