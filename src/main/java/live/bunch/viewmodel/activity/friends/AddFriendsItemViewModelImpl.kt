/*
 * Provides the fixed add-friends entry in the activity list. Tapping it opens the add-friends
 * modal through a navigator resolved from the given Koin scope.
 */
package live.bunch.viewmodel.activity.friends

import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AddFriendsItemViewModelImpl(
    override val scope: Scope
) : SelectActivityViewModel.AddFriendsItemViewModel, KoinScopeComponent {

    /**
     * The key is constant, so list diffing treats every instance as the same item.
     */
    override val diffableKey = DiffableKey("AddFriends")

    private val addFriendsNavigator: AddFriendsModalViewModel.Navigator by inject()

    override fun onItemTapped() {
        addFriendsNavigator.navigateToAddFriendsModal()
    }
}
