/*
 * Maps each emitted participant list, element by element, through wrapViewModel, giving each
 * element the tracker, instance id and path taken from the metrics wrapper; the list keeps its
 * size and order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class ParticipantsFlowCollector(
    private val downstream: FlowCollector<List<PartyModalViewModel.ParticipantViewModel>>,
    private val metrics: PartyBottomCardViewModelWithMetrics
) : FlowCollector<List<PartyModalViewModel.ParticipantViewModel>> {
    override suspend fun emit(value: List<PartyModalViewModel.ParticipantViewModel>) {
        downstream.emit(value.map {
            it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }
}
