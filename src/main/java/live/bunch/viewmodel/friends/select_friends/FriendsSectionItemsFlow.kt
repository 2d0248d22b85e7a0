/*
 * Wraps a friend-item list flow so that every list it emits passes through
 * FriendsSectionItemsCollector, which replaces each item with its metrics-tracked wrapper before
 * the caller's collector sees it.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendsSectionItemsFlow(
    private val flow: Flow<List<SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel>>,
    private val metrics: SelectFriendsModalViewModelWithMetrics.FriendsSectionViewModelWithMetrics
) : Flow<List<SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel>> {

    /**
     * Each collect call subscribes to the inner flow again with a new adapter around the caller's
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<List<SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel>>) =
        flow.collect(FriendsSectionItemsCollector(collector, metrics))
}
