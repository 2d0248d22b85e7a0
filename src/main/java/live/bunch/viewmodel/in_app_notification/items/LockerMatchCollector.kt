/*
 * Maps each account id to whether it equals the locker id of the given PartyLockedImpl, and emits
 * one boolean per upstream value.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

internal class LockerMatchCollector(
    private val collector: FlowCollector<Boolean>,
    private val partyLocked: PartyLockedImpl
    ) :
    FlowCollector<AccountId> {

    override suspend fun emit(value: AccountId) {
        collector.emit( value = value == partyLocked.lockerId )
    }
}
