/*
 * A flow that replays the source's item lists with suggested-friend and see-more entries wrapped
 * for action tracking. It does this by collecting the source through
 * SuggestedFriendsItemsMapCollector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestedFriendsItemsMapFlow(
    private val source: Flow<List<FriendsAndChatListViewModel.ItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics,
) : Flow<List<FriendsAndChatListViewModel.ItemViewModel>> {
    /**
     * Each call collects the source again with a new collector that shares the same metrics
     * object.
     */
    override suspend fun collect(collector: FlowCollector<List<FriendsAndChatListViewModel.ItemViewModel>>) {
        source.collect(
            SuggestedFriendsItemsMapCollector(
                downstream = collector,
                metrics = metrics
            )
        )
    }
}
