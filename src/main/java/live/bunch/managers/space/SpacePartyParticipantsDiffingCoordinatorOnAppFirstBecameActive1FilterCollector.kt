/*
 * Flow collector that forwards account-id sets downstream only when they contain at least one id.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive1FilterCollector(private val downstream: FlowCollector<Set<AccountId>>) :
        FlowCollector<Set<AccountId>> {
    override suspend fun emit(value: Set<AccountId>) {
        // Empty sets are dropped silently, with no emission.
        if (value.isNotEmpty()) downstream.emit(value)
    }
}
