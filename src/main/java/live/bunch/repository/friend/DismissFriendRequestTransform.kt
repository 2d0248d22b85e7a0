/*
 * Removes one account's pending friend request from a PendingFriendRequests value and returns the
 * updated copy, with isIncoming choosing which list is filtered.
 */
package live.bunch.repository.friend

import live.bunch.model.AccountId
import live.bunch.model.friend.PendingFriendRequests

internal class DismissFriendRequestTransform(
    private val isIncoming: Boolean,
    private val accountId: AccountId
) : (PendingFriendRequests) -> PendingFriendRequests {
    override fun invoke(request: PendingFriendRequests): PendingFriendRequests {
        // Incoming requests sit in waitingOnMeRequests and outgoing ones in waitingOnThemRequests;
        // only the chosen list is filtered, so a matching entry in the other list stays.
        return if (isIncoming) {
            request.copy(
                waitingOnMeRequests = request.waitingOnMeRequests.filterNot {
                    it.accountId == accountId
                }
            )
        } else {
            request.copy(
                waitingOnThemRequests = request.waitingOnThemRequests.filterNot {
                    it.accountId == accountId
                }
            )
        }
    }
}
