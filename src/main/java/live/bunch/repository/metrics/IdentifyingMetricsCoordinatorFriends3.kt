/*
 * Suspending function object that bundles a friends map, pending friend requests and a nullable
 * club count into a FriendsChunk; its three-argument suspend shape matches a three-flow combine
 * transform.
 */
package live.bunch.repository.metrics

import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.FriendsChunk

internal object IdentifyingMetricsCoordinatorFriends3 : suspend (Map<AccountId, FriendDetails>, PendingFriendRequests, Int?) -> FriendsChunk {
  override suspend fun invoke(
    friends: Map<AccountId, FriendDetails>,
    pendingRequest: PendingFriendRequests,
    clubCount: Int?,
  ): FriendsChunk = FriendsChunk(friends, pendingRequest, clubCount)
}
