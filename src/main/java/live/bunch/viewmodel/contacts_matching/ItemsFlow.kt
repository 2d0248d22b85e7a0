/*
 * Wraps a flow of friend-item lists so that collecting it routes every emitted list through
 * ItemsFlowCollector, which wraps each item with the section's metrics before it reaches the
 * caller's collector.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemsFlow(
    private val source: Flow<List<MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel>>,
    private val metrics: MatchedFriendsViewModelWithMetrics.SingleFriendSectionViewModelWithMetrics,
) : Flow<List<MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel>>) {
        // A new ItemsFlowCollector is built for each collect call, so separate collectors share
        // only metrics.
        source.collect(ItemsFlowCollector(collector, metrics))
    }
}
