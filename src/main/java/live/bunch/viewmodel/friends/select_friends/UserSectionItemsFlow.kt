/*
 * Presents an untyped upstream as a flow of user item lists. It creates a
 * UserSectionItemsCollector per collection, so each emission is wrapped with the given section
 * metrics.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSectionItemsFlow(
    private val upstream: Flow<Any?>,
    private val metrics: SelectFriendsModalViewModelWithMetrics.UserSectionViewModelWithMetrics
) : Flow<List<SelectFriendsModalViewModel.UserItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<SelectFriendsModalViewModel.UserItemViewModel>>) {
        upstream.collect(UserSectionItemsCollector(collector, metrics))
    }
}
