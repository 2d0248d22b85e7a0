/*
 * Backs the no-results list item of the add-friends modal: it exposes the given search term flow
 * for display and sends an add-friends tap to the navigator.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

class NoResultsItemViewModelImpl(override val searchTerm: Flow<String>,
                                 private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator) :
    AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel {

    override val diffableKey = DiffableKey("noResultsItem")

    override fun onAddFriendsTapped() {
        addFriendsModalNavigator.navigateToAddFriendsModal()
    }
}
