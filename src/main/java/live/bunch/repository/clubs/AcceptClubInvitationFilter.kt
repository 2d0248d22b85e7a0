/*
 * Removes every invitation to the given club from a list and keeps invitations to other clubs in
 * their order.
 */
package live.bunch.repository.clubs

import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation

internal class AcceptClubInvitationFilter(
    private val clubId: ClubId
) : (List<ClubInvitation>) -> List<ClubInvitation> {

    override fun invoke(invitations: List<ClubInvitation>): List<ClubInvitation> =
        invitations.filter { it.clubId != clubId }
}
