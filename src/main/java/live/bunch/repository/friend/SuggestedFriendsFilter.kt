package live.bunch.repository.friend

import live.bunch.model.AccountId
import live.bunch.model.friend.PendingFriendRequests

internal class SuggestedFriendsFilter {
    // Drops suggestions that already have a friend request waiting on them.
    operator fun invoke(
        list: List<AccountId>?,
        pendingRequests: PendingFriendRequests
    ): List<AccountId> {
        // A null list yields an empty result rather than an error.
        if (list == null) return emptyList()

        // Keeps the original order, and duplicates pass through unless a request is waiting on
        // them.
        return list.filter { accountId ->
            pendingRequests.waitingOnThemRequests.none { it.accountId == accountId }
        }
    }
}
