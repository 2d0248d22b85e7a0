/*
 * Non-empty filtering wrapper for account-id sets: each collect wraps the caller's collector in
 * one that drops empty sets before they reach it.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive2SetFilter(private val upstream: Flow<Set<AccountId>>) :
        Flow<Set<AccountId>> {
    override suspend fun collect(collector: FlowCollector<Set<AccountId>>) {
        upstream.collect(SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive2SetFilterCollector(collector))
    }
}
