package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.PartyDetails

class PartyKnockedTransform(private val viewModel: ClubUserItemViewModelImpl) {

    /**
     * Adjust party details flow in such way to produce flow of boolean values where each entry
     * represents whether party was knocked or not.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>, partyDetails: PartyDetails?) {
        collector.emitAll(
            flow = when (val partyId = partyDetails?.id) {
                // With no party id, nothing could have been knocked, so false is emitted once.
                null -> flowOf(false)
                else ->
                    with(viewModel) {
                        partyRepository.isPartyKnocked(partyId)
                    }
            }
        )
    }
}
