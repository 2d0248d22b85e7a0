/*
 * A tap on this invite row opens the add-friends modal through the shared navigator, the same
 * action the add-friends row takes.
 */
package live.bunch.viewmodel.party.modules.my_party.items

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal class InviteFriendsPartyItemViewModelImpl(
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator
) : MyPartyModuleViewModel.InviteFriendsPartyItemViewModel {

    /**
     * The fixed key differs from the add-friends row's key, so list diffing keeps the two rows
     * apart.
     */
    override val diffableKey: DiffableKey = DiffableKey("inviteFriendsItem")

    override fun onAddFriendsTapped() {
        addFriendsModalNavigator.navigateToAddFriendsModal()
    }
}
