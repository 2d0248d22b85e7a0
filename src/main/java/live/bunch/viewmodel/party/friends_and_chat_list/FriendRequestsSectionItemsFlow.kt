/*
 * Adapts an untyped upstream flow into lists of FriendRequestsItemViewModel; each collect builds a
 * FriendRequestsSectionItemsCollector sharing the same metrics, so every collection wraps items
 * with identical tracker, id and path.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendRequestsSectionItemsFlow(
    private val upstream: Flow<@JvmWildcard Any?>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.FriendRequestsSectionViewModelWithMetrics
) : Flow<List<FriendsAndChatListViewModel.FriendRequestsItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<FriendsAndChatListViewModel.FriendRequestsItemViewModel>>) {
        upstream.collect(FriendRequestsSectionItemsCollector(collector, metrics))
    }
}
