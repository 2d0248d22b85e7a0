package live.bunch.repository.metrics

import amplitude.ampli.PartiesPartyEntered
import amplitude.ampli.PartiesPartyExited

/**
 * Enter and exit reasons are set separately, so each must be set before its matching event is
 * recorded.
 */
interface PartyStatusTracker {
    fun setPartyExitReason(reason: PartiesPartyExited.ExitedVia): Unit
    fun setPartyEnterReason(reason: PartiesPartyEntered.EnteredVia): Unit
}
