/*
 * Collector that casts each upstream value to a list of contact items, passes every item through
 * wrapViewModel with the section's tracker, instance id and path, and emits the resulting list
 * downstream.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

// Wraps each contact item with metrics tracking before passing the list on.
class ContactsOnBunchItemsCollector<T>(
  private val downstream: FlowCollector<List<AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel>>,
  private val metrics: AddFriendsModalViewModelWithMetrics.ContactsOnBunchSectionViewModelWithMetrics,
) : FlowCollector<T> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    // A value that is not a List fails this cast with ClassCastException, while an empty list
    // emits an empty list.
    downstream.emit((value as List<AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel>).map { item ->
      item.wrapViewModel(
        metrics.userActionTracker,
        metrics.instanceId,
        metrics.path,
      )
    })
  }
}
