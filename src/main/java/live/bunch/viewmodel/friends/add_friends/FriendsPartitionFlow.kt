/*
 * Exposes only the friends half of a search partition flow, as a flow of lists for the friends
 * section.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.FriendDetails
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelImpl.SearchFriendsPartition

internal class FriendsPartitionFlow(
  private val upstream: Flow<SearchFriendsPartition?>
) : Flow<List<FriendDetails>> {
  override suspend fun collect(collector: FlowCollector<List<FriendDetails>>) {
    // Each collect subscribes to upstream again, wrapping the downstream collector.
    upstream.collect(FriendsPartitionFlowCollector(collector))
  }
}
