/*
 * Wraps the participant list flow so that every list collected passes through
 * ParticipantsFlowCollector, which uses the metrics wrapper to tag each participant with tracking
 * context.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantsFlow(
    private val source: Flow<List<PartyModalViewModel.ParticipantViewModel>>,
    private val metrics: PartyBottomCardViewModelWithMetrics
) : Flow<List<PartyModalViewModel.ParticipantViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<PartyModalViewModel.ParticipantViewModel>>) {
        source.collect(ParticipantsFlowCollector(collector, metrics))
    }
}
