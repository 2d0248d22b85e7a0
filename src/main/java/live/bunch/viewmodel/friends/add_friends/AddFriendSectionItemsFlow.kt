/*
 * Decorates a flow of item lists so that every collection goes through an
 * AddFriendSectionItemsCollector built with the given section metrics. The caller's collector
 * receives each list only after that collector has wrapped every item using those metrics.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddFriendSectionItemsFlow(private val flow: Flow<List<AddFriendsModalViewModel.AddFriendItemViewModel>>, private val metrics: AddFriendsModalViewModelWithMetrics.AddFriendSectionViewModelWithMetrics): Flow<List<AddFriendsModalViewModel.AddFriendItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<AddFriendsModalViewModel.AddFriendItemViewModel>>) {
        // A new collector is built on each collect call, so separate collections share only the
        // metrics object.
        flow.collect(AddFriendSectionItemsCollector<List<AddFriendsModalViewModel.AddFriendItemViewModel>>(collector, metrics))
    }
}
