/*
 * Emits the id of the first party, in array order, whose participants include the given account.
 * The value is recomputed each time any of the party details flows emits.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId

@Suppress("UNCHECKED_CAST")
private class ParticipantPartyIdFlow(
    private val flowArray: Array<Flow<PartyDetails?>>,
    private val accountId: AccountId
) : Flow<PartyId?> {
    override suspend fun collect(collector: FlowCollector<PartyId?>) {
        // combine emits only after every flow has emitted at least once, then passes the latest
        // value of each.
        collector.emitAll(combine(*flowArray) { partyDetailsArray: Array<PartyDetails?> ->
            val partyDetails = partyDetailsArray.firstOrNull { partyDetails ->
                partyDetails?.participants?.any { it.accountId == accountId } == true
            }
            // This is null when no party contains the account, including when every entry is null.
            partyDetails?.id
        })
    }
}
