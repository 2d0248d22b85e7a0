/*
 * Flow of account ids that, on collect, routes upstream ids through a collector that consults the
 * coordinator's videoObscuredAccountIdsNotified set, so ids already in that set are not passed on
 * to the caller.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive2ObscuredFilter(private val upstream: Flow<AccountId>,
    private val coordinator: SpacePartyParticipantsDiffingCoordinator) : Flow<AccountId> {
  override suspend fun collect(collector: FlowCollector<AccountId>) {
    upstream.collect(SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive2ObscuredFilterCollector(collector, coordinator))
  }
}
