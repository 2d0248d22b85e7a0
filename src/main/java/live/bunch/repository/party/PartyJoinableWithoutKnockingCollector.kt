/*
 * Emits whether a party can be joined without knocking, based on its latest-expiring invitation,
 * and hands the timing to emitJoinableThenExpire.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.PartyId
import live.bunch.model.PartyInvitation

internal suspend fun FlowCollector<Boolean>.emitPartyJoinableWithoutKnocking(
    invitationsByParty: Map<PartyId, List<PartyInvitation>>?,
    partyId: PartyId,
    repository: PartyRepositoryImpl
) {
    // A missing map, a missing party, an empty list or an already expired latest invitation each
    // yield a single false.
    emitAll(
        invitationsByParty?.get(partyId)?.maxByOrNull { invitation ->
            invitation.expiration
        }?.takeIf { invitation ->
            invitation.expiration >= repository.timestampProvider.currentTime
        }?.let {
            // For example, an invitation expiring 30 s after now leaves 30 s.
            val remaining = it.expiration - repository.timestampProvider.currentTime
            flow { emitJoinableThenExpire(remaining) }
        } ?: flowOf(false)
    )
}
