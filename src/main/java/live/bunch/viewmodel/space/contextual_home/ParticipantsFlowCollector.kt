package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

// Wraps every participant so its actions are tracked with the party item's metrics
class ParticipantsFlowCollector<T>(
        private val downstream: FlowCollector<List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>>,
        private val metrics: ContextualHomeViewModelWithMetrics.PartyItemViewModelWithMetrics) : FlowCollector<T> {
    /**
     * Each upstream value must be a list of participant view models; anything else throws
     * ClassCastException before the downstream receives anything.
     */
    override suspend fun emit(value: T) {
        downstream.emit((value as List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>).map {
            // The same three metrics fields are passed for every element, and map keeps the list
            // order, so an empty list is forwarded as an empty list.
            it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }
}
