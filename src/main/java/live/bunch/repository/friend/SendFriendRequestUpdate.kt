/*
 * Builds the pending-requests state after a request is sent, appending the target account to
 * waitingOnThemRequests with the current timestamp.
 */
package live.bunch.repository.friend

import live.bunch.model.AccountId
import live.bunch.model.friend.FriendRequestItem
import live.bunch.model.friend.PendingFriendRequests

internal class SendFriendRequestUpdate(
    private val accountId: AccountId,
    private val repo: FriendsRepositoryImpl,
) : (PendingFriendRequests) -> PendingFriendRequests {
    override fun invoke(pendingRequests: PendingFriendRequests): PendingFriendRequests {
        // distinctBy keeps the first item per account, so an already pending request keeps its
        // original timestamp and the new item is dropped.
        val requests = pendingRequests.waitingOnThemRequests.plus(
            FriendRequestItem(
                accountId = accountId,
                requestTimestamp = repo.timestampProvider.currentTime
            )
        ).distinctBy { it.accountId }
        return pendingRequests.copy(waitingOnThemRequests = requests)
    }
}
