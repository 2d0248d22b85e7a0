/*
 * Provides matchLocker, which turns a flow of account ids into a flow of booleans saying whether
 * each id is the locker of one notification. It collects the upstream through
 * LockerMatchCollector.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

/**
 * PartyLockedImpl applies this to the signed-in identity to derive isMyself; an identity repeated
 * upstream gives a repeated boolean.
 */
@Suppress("FunctionName")
internal fun Flow<AccountId>.matchLocker(locked: PartyLockedImpl): Flow<Boolean> =
    LockerMatchFlow( upstream = this, partyLocked = locked )

private class LockerMatchFlow(
    private val upstream: Flow<AccountId>,
    private val partyLocked: PartyLockedImpl
    ) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {

        upstream.collect(
            collector = LockerMatchCollector(
                collector = collector,
                partyLocked = partyLocked
            )
        )
    }
}
