/*
 * Backs a no-results row: it passes the caller's search-term flow through unchanged for the view
 * to show, and a tap opens the add-friends modal.
 */
package live.bunch.viewmodel.party.modules.my_party.items

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal class NoFriendResultsPartyItemViewModelImpl(
    override val searchTerm: Flow<String>,
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator
) : MyPartyModuleViewModel.NoFriendResultsPartyItemViewModel {

    override val diffableKey: DiffableKey = DiffableKey("noFriendResultsItem")

    override fun onAddFriendsTapped() {
        addFriendsModalNavigator.navigateToAddFriendsModal()
    }
}
