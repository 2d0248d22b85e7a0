/*
 * Wraps each no-results item in a user-tracked view model before forwarding the list to the
 * downstream collector.
 */
package live.bunch.viewmodel.friends.add_friends

public class NoResultsItemsCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<live.bunch.viewmodel.UserTrackedViewModel<*, *>>?>,
    private val metrics: live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics,
) : kotlinx.coroutines.flow.FlowCollector<List<live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>?> {
    /**
     * Each emitted list yields a new list in the same order, with one wrapped view model per item.
     */
    override suspend fun emit(value: List<live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>?) {
        // A null list is passed on as null. Element types are not checked, and an empty list stays empty.
        collector.emit(value?.map {
            // The tracker, instance id and path are read from metrics afresh for each item.
            live.bunch.viewmodel.wrapViewModel<live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }
}
