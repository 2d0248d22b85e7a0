/*
 * Provides isPartyLocked, which maps a flow of the current space to a flow of booleans for one
 * notification's party. Each upstream value, null included, yields exactly one boolean from
 * PartyLockStateCollector.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

/**
 * PartyLockedImpl uses this on currentSpace to back isRelevant.
 */
@Suppress("FunctionName")
internal fun Flow<Space?>.isPartyLocked(locked: PartyLockedImpl): Flow<Boolean> =
    PartyLockStateFlow( upstream = this, partyLocked = locked )

private class PartyLockStateFlow(
    private val upstream: Flow<Space?>,
    private val partyLocked: PartyLockedImpl
    ) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {

        upstream.collect(
            collector = PartyLockStateCollector(
                collector = collector,
                partyLocked = partyLocked
            )
        )
    }
}
