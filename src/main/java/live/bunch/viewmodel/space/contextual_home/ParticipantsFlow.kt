/*
 * Turns an untyped upstream into a flow of participant lists. Each collect routes values through
 * ParticipantsFlowCollector, which re-wraps every participant using the tracker, instance id and
 * path held by metrics.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantsFlow(
        private val upstream: Flow<Any>,
        private val metrics: ContextualHomeViewModelWithMetrics.PartyItemViewModelWithMetrics
) : Flow<List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>>) {
        upstream.collect(ParticipantsFlowCollector(collector, metrics))
    }
}
