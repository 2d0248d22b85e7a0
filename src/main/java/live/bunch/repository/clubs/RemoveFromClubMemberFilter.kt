/*
 * Removes every membership whose member is the given account, unlike LeaveClubFilter, which
 * removes only the first match.
 */
package live.bunch.repository.clubs

import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubMembership

internal class RemoveFromClubMemberFilter(private val accountId: AccountId) : (List<ClubMembership>) -> List<ClubMembership> {
    override fun invoke(members: List<ClubMembership>): List<ClubMembership> {
        return members.filter { it.member != accountId }
    }

}
