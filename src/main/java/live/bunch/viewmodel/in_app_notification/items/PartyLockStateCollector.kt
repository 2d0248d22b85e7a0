/*
 * Reduces each observed space, or its absence, to whether the notification's party is locked right
 * now.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

internal class PartyLockStateCollector(
    private val collector: FlowCollector<Boolean>,
    private val partyLocked: PartyLockedImpl
    ) :
    FlowCollector<Space?> {

    override suspend fun emit(value: Space?) {

        val breakoutParty = value?.breakoutParty

        // False when there is no space, no breakout party or no party details, or when details
        // belong to another party; a space whose breakout party id differs from partyId yields
        // false even if that party is locked.
        val isPartyLocked = with( breakoutParty?.partyDetails ) {

            when {

                this == null -> false
                id == partyLocked.partyId -> {

                    privacyMode.isLocked
                }

                else -> false
            }
        }

        collector.emit( value = isPartyLocked )
    }
}
