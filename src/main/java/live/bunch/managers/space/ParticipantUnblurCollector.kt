/*
 * Collector that reports every account id it receives to the coordinator's status tracker as
 * unblurred.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

private class ParticipantUnblurCollector(
    private val coordinator: SpacePartyParticipantsDiffingCoordinator
) :
    FlowCollector<AccountId> {
    override suspend fun emit(id: AccountId) {
        coordinator.partyParticipantsStatusTracker.participantUnblurred(id)
    }
}
