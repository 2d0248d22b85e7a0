/*
 * Wraps the invitation list that listPartyInvitations returns inside its ApiResult.
 */
package live.bunch.network.party

import live.bunch.model.PartyInvitation

data class ListPartyInvitationsResponse(
    val invitations: List<PartyInvitation>,
)
