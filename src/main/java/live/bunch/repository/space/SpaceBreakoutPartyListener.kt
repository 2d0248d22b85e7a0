/*
 * Callback for a change to a space's breakout party; details may be null.
 */
package live.bunch.repository.space

import live.bunch.model.PartyDetails

interface SpaceBreakoutPartyListener {
    suspend fun onBreakoutPartyUpdated(partyDetails: PartyDetails?)
}
