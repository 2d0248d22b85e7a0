/*
 * Checks whether the party in a friend-party-changed update already has an entry in an invitations
 * map keyed by party id.
 */
package live.bunch.repository.party

import live.bunch.model.PartyId
import live.bunch.model.PartyInvitation
import live.bunch.network.session.SessionUpdateResponse

private class FriendPartyChangedFilter(
    private val update: SessionUpdateResponse
) : (Map<PartyId, List<PartyInvitation>>) -> Boolean {
    override fun invoke(it: Map<PartyId, List<PartyInvitation>>): Boolean {
        // Precondition: update must be a FriendPartyChanged, or this cast throws on each call.
        return it.containsKey((update as SessionUpdateResponse.FriendPartyChanged).partyDetails.id)
    }
}
