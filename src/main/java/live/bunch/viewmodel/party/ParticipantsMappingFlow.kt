/*
 * A cold Flow that, on each collect call, collects the upstream through a fresh
 * ParticipantsMappingCollector, so every participant list arrives already wrapped with the given
 * metrics.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantsMappingFlow(
    private val upstream: Flow<List<PartyModalViewModel.ParticipantViewModel>>,
    private val metrics: PartyModalViewModelWithMetrics,
) : Flow<List<PartyModalViewModel.ParticipantViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<PartyModalViewModel.ParticipantViewModel>>) {
        // Nothing is caught here, so upstream failures and cancellation reach the caller
        // unchanged.
        upstream.collect(ParticipantsMappingCollector(collector, metrics))
    }
}
