/*
 * Reduces each friend item ActionType to a Boolean that is true only for IN_SAME_PARTY.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

class InSamePartyCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType> {

    /**
     * Each upstream value causes exactly one emit, so repeated equal results are forwarded, not
     * merged.
     */
    override suspend fun emit(value: AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType) {
        collector.emit(value == AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType.IN_SAME_PARTY)
    }
}
