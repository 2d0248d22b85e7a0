/*
 * Wraps a no-results item list flow so each emitted list goes through NoResultsItemsCollector,
 * which swaps every item for its metrics-tracked wrapper before the caller's collector receives
 * it.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsItemsFlow(
    private val flow: Flow<List<SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>>,
    private val metrics: SelectFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
) : Flow<List<SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>> {

    /**
     * Every collect call restarts the inner flow with a fresh adapter.
     */
    override suspend fun collect(collector: FlowCollector<List<SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>>) =
        flow.collect(NoResultsItemsCollector(collector, metrics))
}
