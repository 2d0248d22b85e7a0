/*
 * Exposes only the non-friend users half of a search partition flow, as a flow of lists.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.UserProfile
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelImpl.SearchFriendsPartition

internal class UsersPartitionFlow(
  private val upstream: Flow<SearchFriendsPartition?>
) : Flow<List<UserProfile>> {
  override suspend fun collect(collector: FlowCollector<List<UserProfile>>) {
    // Each collect subscribes to upstream again, wrapping the downstream collector.
    upstream.collect(UsersPartitionFlowCollector(collector))
  }
}
