/*
 * Holds two request lists; generated equality compares both lists element-wise.
 */
package live.bunch.model.friend

data class PendingFriendRequests(
    val waitingOnMeRequests: List<FriendRequestItem>,
    val waitingOnThemRequests: List<FriendRequestItem>,
)
