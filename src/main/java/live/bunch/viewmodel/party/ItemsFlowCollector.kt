/*
 * Turns each emitted list of incoming friend requests into a new list of wrapped view models and
 * forwards it downstream. Order and size are kept, so an empty list is forwarded as an empty list.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel
import live.bunch.viewmodel.wrapViewModel

class ItemsFlowCollector(
    private val downstream: FlowCollector<List<IncomingFriendRequestViewModel>>,
    private val metrics:
        NotificationsModuleViewModelWithMetrics.FriendRequestsSectionViewModelWithMetrics
) : FlowCollector<List<IncomingFriendRequestViewModel>> {
  override suspend fun emit(value: List<IncomingFriendRequestViewModel>) {
    // Wrap each incoming request so its user actions are tracked with this section's metrics.
    downstream.emit(value.map {
      // The tracker, instance id and path are read from metrics for each element inside map, not
      // captured once.
      it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
    })
  }
}
