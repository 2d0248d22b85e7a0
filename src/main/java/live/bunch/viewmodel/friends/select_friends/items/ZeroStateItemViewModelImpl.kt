/*
 * Stands in for an empty list of selected friends. Its only action forwards to the navigator that
 * opens the add-friends modal.
 */
package live.bunch.viewmodel.friends.select_friends.items

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

class ZeroStateItemViewModelImpl(
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator,
) : SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel {

    /**
     * The key is fixed, so list diffing treats every instance as the same item.
     */
    override val diffableKey: DiffableKey = DiffableKey("zeroStateItem")

    override fun onAddFriendsTapped() {
        addFriendsModalNavigator.navigateToAddFriendsModal()
    }
}
