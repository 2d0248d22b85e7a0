/*
 * Toggles the party participants bottom card for each emitted party id.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyId

internal class PartyRoomPartyIdCollector(
    private val viewModel: PartyRoomViewModelImpl,
) : FlowCollector<PartyId> {
    override suspend fun emit(value: PartyId) {
        val currentBottomCard = viewModel.bottomCard
            .value as PartyRoomViewModel.BottomCardViewModel?
        if (currentBottomCard is PartyModalViewModelImpl && currentBottomCard.partyId == value) {
            viewModel.bottomCard.tryEmit(null)
        } else {
            viewModel.showPartyParticipantsBottomCard(value)
        }
    }
}
