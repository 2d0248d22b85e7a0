/*
 * Extends the friend-selection modal with a selected count, a search term and a save action; its
 * Navigator opens the modal and suspends until it returns account ids.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.viewmodel.navigation.NavigationResult

interface StartChatModalViewModel : SelectFriendsModalViewModel {
    val totalSelected: Flow<Int>

    fun onSearchTermChanged(searchTerm: String)

    val searchTerm: Flow<String>
    fun onSaveTapped()

    interface Navigator {
        suspend fun navigateToStartChatModal(): NavigationResult<List<AccountId>>
    }
}
