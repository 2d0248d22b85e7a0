/*
 * Drops every invitation to the given club and keeps the invitations to all other clubs in their
 * original order.
 */
package live.bunch.repository.clubs

import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation

internal class RejectClubInvitationFilter(private val clubId: ClubId):
    (List<ClubInvitation>) -> List<ClubInvitation> {
    override fun invoke(it: List<ClubInvitation>): List<ClubInvitation> =
        it.filter { invitation -> invitation.clubId != clubId }
}
