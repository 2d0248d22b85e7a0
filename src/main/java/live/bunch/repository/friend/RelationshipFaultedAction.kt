/*
 * When invoked, reports the given account's relationship request as faulted to the repository's
 * relationshipRequests.
 */
package live.bunch.repository.friend

import live.bunch.model.AccountId

internal class RelationshipFaultedAction(
    private val repo: FriendsRepositoryImpl,
    private val accountId: AccountId
) : () -> Unit {
    override fun invoke() {
        repo.relationshipRequests.faulted(accountId)
    }

}
