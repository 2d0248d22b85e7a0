/*
 * Backs the row that opens add-friend-by-username: a tap launches a coroutine on the injected
 * scope, takes one value from the search-term flow and hands it to the navigator, sending blank
 * terms as null.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AddFriendByUsernameItemViewModelImpl(
	private val searchTerm: Flow<String>,
	override val scope: Scope,
) : AddFriendsModalViewModel.AddFriendByUsernameSectionViewModel.AddFriendByUsernameItemViewModel,
	KoinScopeComponent {

	private val addFriendByUsernameNavigator: AddFriendByUsernameViewModel.Navigator by inject()
	private val profileViewModelHelper: ProfileViewModelHelper by inject()

	private val coroutineScope: CoroutineScope by inject()

	/**
	 * Read once at construction, so later changes to the username are not reflected here.
	 */
	override val myUsername = profileViewModelHelper.currentUser.username
	override val diffableKey = DiffableKey("AddFriendByUsernameItem")

	override fun onItemTapped() {
		coroutineScope.launch {
			// first() waits for one emission and then stops collecting; a term such as "  "
			// becomes null.
			addFriendByUsernameNavigator.navigateToAddFriendByUsername(searchTerm.first().takeIf { it.isNotBlank() })
		}
	}
}
