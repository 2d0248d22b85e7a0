/*
 * Declares storage for party details keyed by PartyId, written as a batch list and read per party
 * as a nullable CachedValue Flow.
 */
package live.bunch.storage.party

import kotlinx.coroutines.flow.Flow
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.storage.CachedValue

interface PartyStorage {
    suspend fun update(parties: List<PartyDetails>)

    fun party(id: PartyId): Flow<CachedValue<PartyDetails>?>

    suspend fun markStale(partyId: PartyId)

    suspend fun clearStorage()
}
