/*
 * Returns the member account ids with every occurrence of the given account removed, keeping their
 * order.
 */
package live.bunch.repository.clubs

import live.bunch.model.AccountId

internal class RemoveFromClubAccountFilter(private val accountId: AccountId) :
    (List<AccountId>) -> List<AccountId> {
    override fun invoke(members: List<AccountId>): List<AccountId> {
        return members.filter { it != accountId }
    }
}
