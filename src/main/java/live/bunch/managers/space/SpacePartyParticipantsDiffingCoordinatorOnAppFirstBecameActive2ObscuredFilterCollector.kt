/*
 * Forwards an account id downstream only if the coordinator's videoObscuredAccountIdsNotified set
 * does not yet contain it.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive2ObscuredFilterCollector(private val downstream: FlowCollector<AccountId>, private val coordinator: SpacePartyParticipantsDiffingCoordinator) : FlowCollector<AccountId> {
  override suspend fun emit(value: AccountId) {
    // The set is checked on each emit, so ids added meanwhile by the notify collector are skipped.
    if (!coordinator.videoObscuredAccountIdsNotified.contains(value)) downstream.emit(value)
  }
}
