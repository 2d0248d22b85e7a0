package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

// Wraps every participant so that its actions are tracked under the card's path.
class ParticipantsMapCollector(private val collector: FlowCollector<List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>>, private val metrics: BreakoutPartyBottomCardViewModelWithMetrics) : FlowCollector<List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>> {
	/**
	 * Wrapping is applied per emission. An empty list emits an empty list, and each element gets a
	 * fresh wrapper every time.
	 */
	override suspend fun emit(value: List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>) {
        collector.emit(value.map { it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path) })
    }
}
