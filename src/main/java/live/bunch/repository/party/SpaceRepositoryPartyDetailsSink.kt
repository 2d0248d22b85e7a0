/*
 * Suspending sink that receives breakout party details to add or update.
 */
package live.bunch.repository.party

import live.bunch.model.PartyDetails

internal interface SpaceRepositoryPartyDetailsSink {
    suspend fun addOrUpdateBreakoutParties(breakoutParties: Set<PartyDetails>)
}
