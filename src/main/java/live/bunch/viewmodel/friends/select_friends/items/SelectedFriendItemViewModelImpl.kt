/*
 * Backs one row in the modal's list of selected friends. It exposes the friend's picture and name
 * as flows, and on tap it removes the friend from a selection set that it shares with the modal.
 * Dependencies resolve from the given Koin scope.
 */
package live.bunch.viewmodel.friends.select_friends.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.model.ProfilePicture
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SelectedFriendItemViewModelImpl(
    private val selectedUserIds: MutableStateFlow<Set<AccountId>>,
    private val friendAccountId: AccountId,
    override val scope: Scope,
) : SelectFriendsModalViewModel.SelectedFriendItemViewModel, KoinScopeComponent {

    private val userProfileRepository by inject<UserProfileRepository>()
    private val profileViewModelHelper by inject<ProfileViewModelHelper>()
    private val coroutineScope by inject<CoroutineScope>()

    override val diffableKey: DiffableKey = DiffableKey(friendAccountId.rawValue)

    /**
     * Lazy, so the repository is queried once and every displayName read reuses that flow.
     */
    private val userProfile by lazy { userProfileRepository.profile(friendAccountId) }

    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(accountId = friendAccountId).profilePicture

    override val displayName: Flow<String>
        get() = userProfile.mapNotNull { it?.displayName }

    override fun onRemoveSelectionTapped() {
        coroutineScope.launch {
            // Assigning a new set makes the StateFlow emit; removing an absent id yields an equal
            // set, which emits nothing.
            selectedUserIds.value -= friendAccountId
        }
    }

}
