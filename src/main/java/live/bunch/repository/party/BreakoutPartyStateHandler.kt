package live.bunch.repository.party

import kotlinx.coroutines.flow.Flow
import live.bunch.model.PartyDetails

/**
 * Handles when we restore our original party details
 *
 * Returns the restored [PartyDetails]
 */
interface BreakoutPartyStateHandler {
    /**
     * The party details have been restored
     */
    val updatedParty: Flow<PartyDetails?>

    /**
     * Send that party details have been restored
     */
    fun onPartyDetailsRestored()
}
