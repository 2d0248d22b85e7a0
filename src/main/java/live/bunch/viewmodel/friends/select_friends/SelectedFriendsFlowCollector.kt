/*
 * Sits between the upstream flow and its collector, and forwards a new list in place of each
 * emitted list. In that new list, every item is wrapped using the tracker, instance id and path
 * from the metrics object.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.SelectedFriendItemViewModel
import live.bunch.viewmodel.wrapViewModel

class SelectedFriendsFlowCollector(
    private val downstream: FlowCollector<List<SelectedFriendItemViewModel>>,
    private val metrics: SelectFriendsModalViewModelWithMetrics
) : FlowCollector<List<SelectedFriendItemViewModel>> {

    override suspend fun emit(value: List<SelectedFriendItemViewModel>) {
        // Wrap every selected friend item so its user actions are tracked
        downstream.emit(
            value.map {
                // The items keep their order, and an empty list is forwarded as an empty list.
                it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
            }
        )
    }
}
