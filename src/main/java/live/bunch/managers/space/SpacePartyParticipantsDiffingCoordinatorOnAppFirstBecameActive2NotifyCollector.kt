/*
 * For each account id, records the id on the coordinator, then sends a UserVideoObscured in-app
 * notification for it.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent

internal class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive2NotifyCollector(private val coordinator: SpacePartyParticipantsDiffingCoordinator) :
        FlowCollector<AccountId> {
    override suspend fun emit(id: AccountId) {
        // The id is recorded before send, so it stays marked even if send throws, and the obscured
        // filter will then skip it.
        coordinator.videoObscuredAccountIdsNotified.add(id)
        coordinator.inAppNotificationHandler.send(InAppNotificationEvent.UserVideoObscured(id))
    }
}
