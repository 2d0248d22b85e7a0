/*
 * Backs the notifications zero-state invite item, whose tap only asks the injected navigator to
 * open the add-friends modal.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel

class InviteFriendsToStartViewModelImpl(
        private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator,
) : NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel {
    /**
     * Constant key, so list diffing treats this item as the same row on every update.
     */
    override val diffableKey: DiffableKey = DiffableKey("invite")

    public override fun onItemTapped() {
        addFriendsModalNavigator.navigateToAddFriendsModal()
    }
}
