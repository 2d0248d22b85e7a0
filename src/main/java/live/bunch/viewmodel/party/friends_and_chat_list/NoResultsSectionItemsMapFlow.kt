/*
 * Narrows a flow of mixed item lists to no-results items: each collect call routes upstream lists
 * through a new mapping collector holding this section's metrics.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsSectionItemsMapFlow(
    private val upstream: Flow<List<FriendsAndChatListViewModel.ItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
) : Flow<List<FriendsAndChatListViewModel.NoResultsItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<FriendsAndChatListViewModel.NoResultsItemViewModel>>
    ) {
        upstream.collect(NoResultsSectionItemsMapCollector(collector, metrics))
    }
}
