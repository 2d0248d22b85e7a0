/*
 * Collector that casts each upstream value to a list of add-friend items, passes every item
 * through wrapAnyViewModel with the section's tracker, instance id and path, and emits the new
 * list.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

// Wraps each add-friend item with metrics tracking before passing the list on.
class FindFriendsFromContactsItemsCollector<T>(
  private val downstream: FlowCollector<List<AddFriendsModalViewModel.AddFriendItemViewModel>>,
  private val metrics: AddFriendsModalViewModelWithMetrics.FindFriendsFromContactsSectionViewModelWithMetrics,
) : FlowCollector<T> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    // The wrapped result is cast back to AddFriendItemViewModel, so a result of any other type
    // fails with ClassCastException.
    downstream.emit((value as List<AddFriendsModalViewModel.AddFriendItemViewModel>).map { item ->
      item.wrapAnyViewModel(
        metrics.userActionTracker,
        metrics.instanceId,
        metrics.path,
      ) as AddFriendsModalViewModel.AddFriendItemViewModel
    })
  }
}
