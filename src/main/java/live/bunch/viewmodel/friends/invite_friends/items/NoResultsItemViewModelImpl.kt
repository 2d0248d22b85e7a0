/*
 * Item shown when the invite search finds no matches. It exposes the search term flow it was given
 * and forwards add friends taps to the add friends modal navigator.
 */
package live.bunch.viewmodel.friends.invite_friends.items

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

internal class NoResultsItemViewModelImpl(
    override val searchTerm: Flow<String>,
    private val addFriendsNavigator: AddFriendsModalViewModel.Navigator
) : InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel {

    /**
     * A constant key, so list diffing treats every instance as the same item.
     */
    override val diffableKey: DiffableKey = DiffableKey("noresults")

    override fun onAddFriendsTapped() {
        addFriendsNavigator.navigateToAddFriendsModal()
    }
}
