/*
 * Turns each participant list from upstream into a list of metrics-tracking wrappers, emitted
 * downstream in one call. Both participant kinds share the tracker, instance id and path of one
 * metrics object.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

// Wraps each received participant view model in its metrics-tracking counterpart before passing the list on.
class MinimizedOverlayParticipantsCollector<T>(
    private val collector: FlowCollector<List<PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel>>,
    private val metrics: PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Element order is kept and an empty list is emitted as an empty list. A value that is not
        // a List fails the cast before anything is emitted.
        collector.emit((value as List<PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel>).map {
            // Any other participant subtype throws, which ends this emit and, unless caught, the
            // whole collection.
            when (it) {
                is PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel -> wrapViewModel(
                    it,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel -> wrapViewModel(
                    it,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                else -> throw Exception(
                    """Unrecognized view model found.
Possible types: [live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel, live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel]."""
                )
            }
        })
    }
}
