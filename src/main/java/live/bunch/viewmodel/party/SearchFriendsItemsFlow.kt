/*
 * A typed Flow of search-friends item lists backed by an untyped source, with each emission routed
 * through SearchFriendsItemsCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchFriendsItemsFlow(
    private val source: Flow<Any?>,
    private val viewModel: MyPartyModuleViewModelWithMetrics.SearchFriendsSectionViewModelWithMetrics
) : Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<MyPartyModuleViewModel.MyPartyItemViewModel>>) {
        // Every collect call starts its own collection of source with its own collector.
        source.collect(SearchFriendsItemsCollector(collector, viewModel))
    }
}
