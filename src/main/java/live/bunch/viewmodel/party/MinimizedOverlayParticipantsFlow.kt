/*
 * Adapts a participant-list flow so that each collector receives lists wrapped by
 * MinimizedOverlayParticipantsCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MinimizedOverlayParticipantsFlow(
    private val flow: Flow<List<PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel>>,
    private val metrics: PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics
) : Flow<List<PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel>>) {
        // Every collect call starts a separate upstream collection with its own wrapping
        // collector; only the metrics object is shared.
        flow.collect(MinimizedOverlayParticipantsCollector(collector, metrics))
    }
}
