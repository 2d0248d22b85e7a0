/*
 * Presents an untyped upstream as a flow of zero-state item lists. Each collection builds a new
 * ZeroItemsSectionItemsCollector with these metrics, which wraps every item before passing the
 * list on.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZeroItemsSectionItemsFlow(
    private val upstream: Flow<Any?>,
    private val metrics: SelectFriendsModalViewModelWithMetrics.ZeroItemsSectionViewModelWithMetrics
) : Flow<List<SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel>>) {
        upstream.collect(ZeroItemsSectionItemsCollector(collector, metrics))
    }
}
