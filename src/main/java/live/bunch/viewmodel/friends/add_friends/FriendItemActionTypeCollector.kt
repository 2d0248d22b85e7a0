/*
 * Forwards each upstream value downstream as a friend item ActionType; any other value, including
 * null, fails the cast inside emit.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class FriendItemActionTypeCollector<T>(
  private val downstream: FlowCollector<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) =
    downstream.emit(value as AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType)
}
