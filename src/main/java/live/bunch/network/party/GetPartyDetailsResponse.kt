/*
 * Party details lookup result: details are public, while the unmatched party ids are kept private.
 */
package live.bunch.network.party

import live.bunch.model.PartyDetails
import live.bunch.model.PartyId

data class GetPartyDetailsResponse(
    val partyDetails: List<PartyDetails>,
    private val notFoundPartyIds: List<PartyId>,
)
