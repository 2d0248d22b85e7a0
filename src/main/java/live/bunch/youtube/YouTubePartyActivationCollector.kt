/*
 * Pauses local YouTube playback at the moment the party status changes into ACTIVE.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyStatus
import live.bunch.repository.utils.CurrentAndPreviousTuple

internal class YouTubePartyActivationCollector(private val coordinator: YouTubeVideoCoordinator) :
    FlowCollector<CurrentAndPreviousTuple<PartyStatus>> {
    override suspend fun emit(value: CurrentAndPreviousTuple<PartyStatus>) {
        // Staying ACTIVE across emissions does nothing, so playback that is resumed later is not
        // paused again.
        if (value.previous != PartyStatus.ACTIVE && value.current == PartyStatus.ACTIVE)
            coordinator.youTubeVideoController.apply {
                playbackState = playbackState.copy(isPlaying = false)
            }
    }
}
