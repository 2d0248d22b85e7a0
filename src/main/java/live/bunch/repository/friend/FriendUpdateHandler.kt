/*
 * Applies one session update to the friends repository. Friend-request list changes only touch the
 * pending-requests cache. Friend additions, removals and presence changes are handed to
 * updateFriendsList.executeAsync for storage writes. Notifications are launched on the repository
 * scope for added friends who are online and for friends whose stored status goes from offline to
 * online. Other update kinds are ignored.
 */
package live.bunch.repository.friend

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.model.InAppNotificationEvent
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.network.session.SessionUpdateResponse

internal class FriendUpdateHandler(
    private val update: SessionUpdateResponse,
    private val repo: FriendsRepositoryImpl,
) : () -> Unit {
    override fun invoke() {
        when (update) {
            is SessionUpdateResponse.FriendRequestListChanged -> {
                // The cache is only marked stale; no request data is read from this update.
                repo.pendingRequestsCache.markStale()
            }

            is SessionUpdateResponse.FriendAdded -> {
                val id = update.presenceStatus.accountId
                repo.pendingRequestsCache.updateValue(RemoveAddedFriendRequests(id))

                repo.updateFriendsList.executeAsync { FriendAddedStorageUpdate(repo, id, update)() }
                if (update.presenceStatus.status is AccountPresenceStatus.Status.Online) {
                    repo.scope.launch { FriendAddedInviteNotifier(repo, update)(this) }
                }
            }

            is SessionUpdateResponse.FriendRemoved -> {
                repo.updateFriendsList.executeAsync { FriendRemovedStorageUpdate(repo, update)() }
            }

            is SessionUpdateResponse.FriendOnlinePresenceChanged -> {
                repo.updateFriendsList.executeAsync {
                    // Reads the friend's current stored entry; an unknown account ends the block
                    // with no write and no notification.
                    val currentDetails = repo.friends
                        .map { friends -> friends[update.presenceStatus.accountId] }
                        .first() ?: return@executeAsync

                    // Both flags are computed before the write, so wasOffline reflects the
                    // previously stored status.
                    val wasOffline =
                        currentDetails.presenceStatus.status is AccountPresenceStatus.Status.Offline
                    val isOnline = update.presenceStatus.status is AccountPresenceStatus.Status.Online

                    // Only the presence status is replaced; every other stored detail of the
                    // friend is kept.
                    repo.friendsStorage.updateFriends(
                        additionsOrUpdates = listOf(
                            currentDetails.copy(presenceStatus = update.presenceStatus)
                        ),
                        removals = emptySet()
                    )

                    // For example, stored Offline plus incoming Online sends FriendCameOnline,
                    // while Online to Online sends nothing.
                    if (wasOffline && isOnline) {
                        repo.scope.launch {
                            repo.inAppNotificationHandler.send(
                                InAppNotificationEvent.FriendCameOnline(update.presenceStatus.accountId)
                            )
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
