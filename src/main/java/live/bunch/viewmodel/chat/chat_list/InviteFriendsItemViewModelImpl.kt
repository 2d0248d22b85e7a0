/*
 * List item that opens the add-friends modal when tapped, using a navigator resolved from the
 * item's Koin scope.
 */
package live.bunch.viewmodel.chat.chat_list

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class InviteFriendsItemViewModelImpl(override val scope: Scope) : ChatListViewModel.InviteFriendsItemViewModel, KoinScopeComponent {

    override val diffableKey: DiffableKey = DiffableKey("inviteFriendsItem")

    /**
     * The inject delegate resolves the navigator on first access, so it must be available in this
     * scope by the first tap.
     */
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator by inject()

    override fun onAddFriendsTapped() {
        addFriendsModalNavigator.navigateToAddFriendsModal()
    }
}
