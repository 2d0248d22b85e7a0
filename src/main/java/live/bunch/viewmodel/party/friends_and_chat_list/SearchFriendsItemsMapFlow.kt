/*
 * Exposes a friend-item flow over a mixed item flow; collecting it collects upstream through a new
 * mapping collector bound to the search-friends section metrics.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchFriendsItemsMapFlow(
    private val upstream: Flow<List<FriendsAndChatListViewModel.ItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.SearchFriendsSectionViewModelWithMetrics
) : Flow<List<FriendsAndChatListViewModel.FriendItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<FriendsAndChatListViewModel.FriendItemViewModel>>
    ) {
        upstream.collect(SearchFriendsItemsMapCollector(collector, metrics))
    }
}
