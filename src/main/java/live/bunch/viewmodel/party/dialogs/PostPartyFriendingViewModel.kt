/*
 * Declares the post-party friend-suggestion dialog: each item exposes profile flows and a
 * selection toggle, the parent sends requests for the current selection, and a navigator opens the
 * dialog for given accounts.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.model.ProfilePicture

interface PostPartyFriendingViewModel {
    val suggestedFriends: Flow<List<SuggestedFriendViewModel>>
    val isLoading: Flow<Boolean>
    fun onAddFriendsTapped()

    interface SuggestedFriendViewModel {
        val displayName: Flow<String>
        val username: Flow<String>
        val profilePicture: Flow<ProfilePicture>
        val isSelected: Flow<Boolean>
        fun onSuggestedFriendTapped()
    }

    interface Navigator {
        fun navigateToPostPartyFriendingViewModel(accountIds: List<AccountId>)
    }
}
