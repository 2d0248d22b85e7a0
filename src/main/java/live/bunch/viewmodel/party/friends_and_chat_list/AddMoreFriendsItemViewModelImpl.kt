/*
 * Provides the list item that opens the add-friends modal, with ADD as the source, when tapped.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AddMoreFriendsItemViewModelImpl(
    override val scope: Scope
) : FriendsAndChatListViewModel.AddMoreFriendsItemViewModel, KoinScopeComponent {
    /**
     * The key is a constant, so every instance of this item diffs as the same entry.
     */
    override val diffableKey: DiffableKey =
        DiffableKey("addMoreFriends")

    /**
     * Resolved lazily from the Koin scope on first access, so the tap needs a navigator registered
     * there.
     */
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator by inject()

    override fun onAddMoreFriendsTapped() {
        addFriendsModalNavigator.navigateToAddFriendsModal()
    }
}
