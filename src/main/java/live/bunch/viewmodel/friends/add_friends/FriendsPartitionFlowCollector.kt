/*
 * Forwards the friends list of each partition downstream and turns a null partition into an empty
 * list.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.friend.FriendDetails
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelImpl.SearchFriendsPartition

internal class FriendsPartitionFlowCollector(
  private val collector: FlowCollector<List<FriendDetails>>
) : FlowCollector<SearchFriendsPartition?> {
  override suspend fun emit(value: SearchFriendsPartition?) {
    // Every upstream value yields exactly one emission, so a cleared search empties the section.
    collector.emit(value?.friends ?: emptyList())
  }
}
