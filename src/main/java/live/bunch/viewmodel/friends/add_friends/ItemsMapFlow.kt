/*
 * Views an untyped state flow as a flow of suggested friend item lists; each collect re-collects
 * the upstream through ItemsMapCollector with the same section metrics source.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemsMapFlow(private val stateFlow: Flow<Any>,
                   private val eventStream: AddFriendsModalViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics
): Flow<List<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel>>) {
        stateFlow.collect(ItemsMapCollector(collector, eventStream))
    }


}
