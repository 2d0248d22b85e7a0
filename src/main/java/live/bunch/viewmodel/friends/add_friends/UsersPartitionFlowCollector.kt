/*
 * Forwards the non-friend users list of each partition downstream and maps a null partition to an
 * empty list.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.UserProfile
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelImpl.SearchFriendsPartition

internal class UsersPartitionFlowCollector(
  private val collector: FlowCollector<List<UserProfile>>
) : FlowCollector<SearchFriendsPartition?> {
  override suspend fun emit(value: SearchFriendsPartition?) {
    // Every upstream value yields exactly one emission, so a cleared search empties the section.
    collector.emit(value?.usersOnBunch ?: emptyList())
  }
}
