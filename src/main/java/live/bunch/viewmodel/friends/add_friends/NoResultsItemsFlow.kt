/*
 * Maps a flow of no-results item lists to lists of user-tracked view models via
 * NoResultsItemsCollector.
 */
package live.bunch.viewmodel.friends.add_friends

public class NoResultsItemsFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<List<live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>?>,
    private val metrics: live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics,
) : kotlinx.coroutines.flow.Flow<List<live.bunch.viewmodel.UserTrackedViewModel<*, *>>?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<live.bunch.viewmodel.UserTrackedViewModel<*, *>>?>) {
        // Every collect call subscribes to upstream again, wrapping the given collector with the
        // same metrics object.
        upstream.collect(NoResultsItemsCollector(collector, metrics))
    }
}
