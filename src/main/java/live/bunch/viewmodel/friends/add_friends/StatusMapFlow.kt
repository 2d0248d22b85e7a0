/*
 * Views an untyped flow as a flow of suggested friend item Status values; each collect re-collects
 * the upstream, casting values through StatusMapCollector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusMapFlow(val flow: Flow<Any>): Flow<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel.Status> {

    override suspend fun collect(collector: FlowCollector<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel.Status>) {
        flow.collect(StatusMapCollector(collector))
    }


}
