/*
 * Flow exposing an untyped upstream as friend item action types. Each collect call collects
 * upstream once through a new FriendItemActionTypeCollector, so cast failures reach the caller of
 * collect.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendItemActionTypeFlow(
  private val upstream: Flow<Any?>
) : Flow<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType> {
  override suspend fun collect(collector: FlowCollector<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType>) =
    upstream.collect(FriendItemActionTypeCollector(collector))
}
