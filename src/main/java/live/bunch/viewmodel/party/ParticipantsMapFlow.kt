/*
 * Each collect runs one collection of the wrapped participants flow. Every list passes through
 * ParticipantsMapCollector, which maps each entry using the card's tracker, instance id and path.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantsMapFlow(private val flow: Flow<List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>>, private val metrics: BreakoutPartyBottomCardViewModelWithMetrics) : Flow<List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>> {
	override suspend fun collect(collector: FlowCollector<List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>>) {
        flow.collect(ParticipantsMapCollector(collector, metrics))
    }
}
