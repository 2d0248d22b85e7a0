/*
 * Wraps an upstream flow of incoming friend request lists so that each list it produces passes
 * through an ItemsFlowCollector built from this section's metrics before reaching the caller.
 * Nothing runs until collect is called.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemsFlow(
    private val upstream: Flow<
        List<NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel>>,
    private val metrics:
        NotificationsModuleViewModelWithMetrics.FriendRequestsSectionViewModelWithMetrics
) : Flow<List<NotificationsModuleViewModel.FriendRequestsSectionViewModel
.IncomingFriendRequestViewModel>> {
  override suspend fun collect(
      collector: FlowCollector<List<
          NotificationsModuleViewModel.FriendRequestsSectionViewModel
              .IncomingFriendRequestViewModel>>
  ) {
    // A new collector is created on every collect call, so separate collectors never share state.
    upstream.collect(ItemsFlowCollector(collector, metrics))
  }
}
