package live.bunch.repository.metrics

import amplitude.ampli.PartiesPartyEntered
import amplitude.ampli.PartiesPartyExited
import live.bunch.model.PartyId

/**
 * Enter and exit reasons are set separately, so each must be set before its matching event is
 * recorded.
 */
interface PartyStatusTracker {
    fun setPartyExitReason(reason: PartiesPartyExited.ExitedVia): Unit
    fun setPartyEnterReason(reason: PartiesPartyEntered.EnteredVia): Unit

    /**
     * True while no activity has been selected in that party since the user entered it.
     */
    fun hasNotSelectedActivitySince(partyId: PartyId): Boolean
}
