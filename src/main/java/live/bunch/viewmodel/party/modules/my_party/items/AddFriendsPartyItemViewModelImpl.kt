/*
 * Backs the add-friends row in the my-party list by forwarding its tap to the add-friends modal
 * navigator.
 */
package live.bunch.viewmodel.party.modules.my_party.items

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal class AddFriendsPartyItemViewModelImpl(
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator
) : MyPartyModuleViewModel.AddFriendsPartyItemViewModel {

    /**
     * A constant key, so every instance diffs as the same row across list updates.
     */
    override val diffableKey: DiffableKey = DiffableKey("addFriendsItem")

    override fun onAddFriendsTapped() {
        addFriendsModalNavigator.navigateToAddFriendsModal()
    }
}
