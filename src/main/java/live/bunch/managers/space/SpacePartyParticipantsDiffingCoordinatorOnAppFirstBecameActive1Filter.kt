/*
 * Wraps a Flow of account-id sets so that each collect subscribes upstream through a fresh
 * collector, which forwards only non-empty sets to the caller's collector.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive1Filter(private val upstream: Flow<Set<AccountId>>) :
        Flow<Set<AccountId>> {
    override suspend fun collect(collector: FlowCollector<Set<AccountId>>) {
        upstream.collect(SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive1FilterCollector(collector))
    }
}
