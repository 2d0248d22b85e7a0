/*
 * Replaces each emitted list of bunch user items with the results of wrapViewModel, using the
 * section's metrics, and emits the new list downstream.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class UsersOnBunchItemsCollector<T>(
    private val collector: FlowCollector<List<AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel>>,
    private val metrics: AddFriendsModalViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as List<AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel>)
                .map {
                    // Every item gets the same tracker, instance id and path from metrics, and an
                    // empty list is emitted as an empty list.
                    it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                },
        )
    }
}
