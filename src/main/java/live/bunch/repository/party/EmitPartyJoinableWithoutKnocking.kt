/*
 * Decides whether a party is joinable without knocking: null details give false, an unlocked party
 * gives true, and a locked party defers to the invitations stream.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.PartyDetails
import live.bunch.model.PartyId

internal suspend fun FlowCollector<Boolean>.emitPartyJoinableWithoutKnocking(
    details: PartyDetails?,
    partyId: PartyId,
    repository: PartyRepositoryImpl
) {

    val flow: Flow<Boolean> = when {
        details == null -> flowOf(false)
        !details.privacyMode.isLocked -> flowOf(true)
        else -> repository.invitations.value.transformLatest { emitPartyJoinableWithoutKnocking(it, partyId, repository) }
    }

    // In the locked case, each value from the invitations stream reruns this check recursively and
    // cancels the run before it.
    emitAll(flow)
}
