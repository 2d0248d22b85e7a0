/*
 * Contract for the add-members modal: the friend selection of SelectFriendsModalViewModel plus a
 * selected-count flow, a search term and its callbacks.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.viewmodel.navigation.NavigationResult

interface AddGroupMembersModalViewModel : SelectFriendsModalViewModel {

    interface Navigator {
        /**
         * Takes the accounts to exclude and returns a NavigationResult carrying account ids.
         */
        suspend fun navigateToAddGroupChatMembersModal(excludedAccounts: List<AccountId>): NavigationResult<List<AccountId>>
    }

    val totalSelected: Flow<Int>
    val searchTerm: Flow<String>

    fun onSearchTermChanged(searchTerm: String)
    fun onSaveTapped()
}
