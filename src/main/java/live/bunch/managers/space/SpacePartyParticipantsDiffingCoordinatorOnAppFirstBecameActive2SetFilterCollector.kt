/*
 * Collector that passes an account-id set downstream only when it is non-empty; empty sets are
 * swallowed without any emission.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive2SetFilterCollector(private val downstream: FlowCollector<Set<AccountId>>) :
        FlowCollector<Set<AccountId>> {
    override suspend fun emit(value: Set<AccountId>) {
        if (value.isNotEmpty()) downstream.emit(value)
    }
}
