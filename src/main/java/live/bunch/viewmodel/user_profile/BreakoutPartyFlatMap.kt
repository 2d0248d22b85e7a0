/*
 * Turns each Space into a stream of the party id that the repository reports for viewModel.id
 * among the breakout parties of that space instance. A null space, missing instance details or a
 * null breakout list yields a single null, so downstream consumers still get a value.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.PartyId
import live.bunch.model.space.Space

internal class BreakoutPartyFlatMap(
    private val viewModel: UserProfileViewModelImpl
) : suspend (FlowCollector<PartyId?>, Space?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<PartyId?>,
        space: Space?
    ) {
        val spaceDetails = space?.spaceInstanceDetails
        val breakoutPartyIds = spaceDetails?.breakoutParties

        val flow =
            if (breakoutPartyIds != null) {
                viewModel.partyRepository.participantPartyIdFromParties(
                    viewModel.id,
                    breakoutPartyIds
                )
            } else {
                // No Breakout Party
                flowOf(null)
            }

        collector.emitAll(flow)
    }
}
