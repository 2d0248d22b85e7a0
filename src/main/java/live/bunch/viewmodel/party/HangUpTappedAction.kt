/*
 * Records user leave as the exit reason before leaving the party, then requires the leave result
 * to succeed.
 */
package live.bunch.viewmodel.party

import amplitude.ampli.PartiesPartyExited

import live.bunch.network.requireSuccess

internal class HangUpTappedAction(
    private val viewModel: PartyRoomViewModelImpl
) {

    suspend operator fun invoke() {
        viewModel.partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.USER_LEAVE)
        viewModel.partyRepository.leaveParty(true).requireSuccess()
    }
}
