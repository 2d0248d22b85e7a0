package live.bunch.managers.review_prompt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyDetails
import live.bunch.model.space.Space

// Maps each emitted space to the details of its breakout party, if any.
internal class ReviewPromptCoordinatorPartyFlow(
    private val flow: Flow<Space?>,
) : Flow<PartyDetails?> {
    /**
     * Emits null both when there is no space and when the space has no breakout party.
     */
    override suspend fun collect(collector: FlowCollector<PartyDetails?>) {
        flow.collect { collector.emit(it?.breakoutParty?.partyDetails) }
    }
}
