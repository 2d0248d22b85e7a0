package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

/**
 * Passes each emitted list on with every item wrapped by wrapAnyViewModel, so the section's
 * tracker, instance id and path reach each item. Values must be lists of item view models.
 */
class AddFriendSectionItemsCollector<T>(private val collector: FlowCollector<List<AddFriendsModalViewModel.AddFriendItemViewModel>>, private val metrics: AddFriendsModalViewModelWithMetrics.AddFriendSectionViewModelWithMetrics): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each item is wrapped with the section's tracker, instance id and path before being passed on
        collector.emit((value as List<AddFriendsModalViewModel.AddFriendItemViewModel>).map { wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path) as AddFriendsModalViewModel.AddFriendItemViewModel })
    }
}
