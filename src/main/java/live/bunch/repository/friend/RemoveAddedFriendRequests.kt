/*
 * Once an account is added as a friend, removes its requests from both pending lists and returns
 * the updated copy.
 */
package live.bunch.repository.friend

import live.bunch.model.AccountId
import live.bunch.model.friend.PendingFriendRequests

internal class RemoveAddedFriendRequests(
    private val addedFriendId: AccountId
) : (PendingFriendRequests) -> PendingFriendRequests {
    override fun invoke(pendingRequests: PendingFriendRequests): PendingFriendRequests {
        // Unlike DismissFriendRequestTransform, this filters both waitingOnThemRequests and
        // waitingOnMeRequests in a single copy, so no entry for the account remains in either
        // list.
        return pendingRequests.copy(
            waitingOnThemRequests = pendingRequests.waitingOnThemRequests.filterNot {
                it.accountId == addedFriendId
            },
            waitingOnMeRequests = pendingRequests.waitingOnMeRequests.filterNot {
                it.accountId == addedFriendId
            }
        )
    }
}
