/*
 * Adds one new invitation to the given club for each invitee and records the repository's account
 * id on every invitation it builds.
 */
package live.bunch.repository.clubs

import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation

internal class InviteClubMembersTransform(
    private val repository: ClubsRepositoryImpl,
    private val invitees: List<AccountId>,
    private val clubId: ClubId
) : (List<ClubInvitation>) -> List<ClubInvitation> {

    // Without a signed-in account the list is returned unchanged.
    override fun invoke(it: List<ClubInvitation>): List<ClubInvitation> = repository.accountId?.let { accountId ->
        val invitations = invitees.map { invitee ->
            ClubInvitation(
                clubId,
                invitee,
                accountId
            )
        }

        // Existing invitations stay first and nothing is deduplicated, so 2 existing invitations
        // and 3 invitees give 5 entries.
        it + invitations
    } ?: it
}
