/*
 * Sends the local YouTube player's playback state to the other party members as a versioned RTC
 * message whenever the controller reports a player state. Broadcasting is skipped while the app is
 * in the background, while the controller is applying a playback state, and for states that carry
 * no playback change. It shares wasPreviouslyUpdatingState, isPlayingRemotely, hasAutoPlayedVideo
 * and playbackStateVersion through the coordinator, and the loader resets all four for each new
 * video.
 */
package live.bunch.youtube

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.model.RtcMessage
import live.bunch.youtube.YouTubeVideoController.State

internal class YouTubePlayerStateBroadcaster(private val coordinator: YouTubeVideoCoordinator) :
    FlowCollector<YouTubeVideoController.State> {
    override suspend fun emit(state: YouTubeVideoController.State) {
        coordinator.logger.d { "received state $state from YouTube video controller" }

        val isAppActive = coordinator.appActiveStateProvider.isAppActive().first()

        if (!isAppActive) {
            coordinator.logger.d { "skipped broadcasting due to app being backgrounded" }
            return
        }

        val wasPreviouslyUpdatingState = coordinator.wasPreviouslyUpdatingState
        val isCurrentlyUpdatingState = coordinator.youTubeVideoController.isUpdatingPlaybackState
        // The flag is stored before any of the returns below, so the next emission compares
        // against this one.
        coordinator.wasPreviouslyUpdatingState = isCurrentlyUpdatingState

        val isPlayingLocallyChanged =
            coordinator.youTubeVideoController.playbackState.isPlaying != coordinator.isPlayingRemotely

        // The first state after an update ends is skipped only if it matches isPlayingRemotely. A
        // differing play state counts as a local change, so it is sent and isPlayingRemotely is
        // cleared.
        if (isCurrentlyUpdatingState || wasPreviouslyUpdatingState && !isPlayingLocallyChanged) {
            coordinator.logger.d { "skipped broadcasting due to updating playback state" }
            return
        } else if (wasPreviouslyUpdatingState && !isCurrentlyUpdatingState) coordinator.isPlayingRemotely = null

        when (state) {
            State.UNKNOWN, State.UNSTARTED, State.VIDEO_CUED -> {
                coordinator.logger.d { "skipped broadcasting due to state being irrelevant to playback" }
                return
            }

            // On the first playback, request one extra player state sync after a short delay
            State.PLAYING -> {
                if (!coordinator.hasAutoPlayedVideo) {
                    coordinator.hasAutoPlayedVideo = true
                    coordinator.coroutineScope.launch {
                        delay(1000)
                        coordinator.requestPlayerState()
                    }
                }
            }

            else -> Unit
        }

        val timestampedPlaybackState = coordinator.youTubeVideoController.playbackState

        val message =
            RtcMessage.UpdateYouTubePlayerState(
                ++coordinator.playbackStateVersion,
                timestampedPlaybackState.isPlaying,
                timestampedPlaybackState.time
            )

        coordinator.logger.d { "broadcasting player state: $message" }

        coordinator.rtcMessageRepository.broadcastMessage(message)
    }
}
