/*
 * Wraps an ActionType flow so collectors only see whether each value is IN_SAME_PARTY.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

class InSamePartyFlow(
    private val upstream: Flow<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {

        // A new collector is built for every collect call, so separate collections share no state.
        val inSamePartyCollector = InSamePartyCollector(collector)

        upstream.collect(inSamePartyCollector)
    }
}
