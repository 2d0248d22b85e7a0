/*
 * Picks the first party details entry from a response; an empty list throws
 * NoSuchElementException.
 */
package live.bunch.repository.party

import live.bunch.model.PartyDetails
import live.bunch.network.party.GetPartyDetailsResponse

private object PartyDetailsExtractor : ((GetPartyDetailsResponse) -> PartyDetails) {

    override fun invoke(response: GetPartyDetailsResponse) = response.partyDetails.first()
}
