/*
 * Backs one friend row in a friend-selection list. Selection lives in a set of account ids shared
 * through the passed-in MutableStateFlow, so isSelected follows that set and a tap adds or removes
 * this friend's id. Picture, display name and username are streamed from dependencies resolved
 * from the given Koin scope.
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
import live.bunch.model.UserProfile
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FriendItemViewModelImpl(
    private val selectedUserIds: MutableStateFlow<Set<AccountId>>,
    private val friendDetails: UserProfile,
    override val scope: Scope,
) : SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel, KoinScopeComponent {
    private val userProfileRepository: UserProfileRepository by inject()

    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val coroutineScope: CoroutineScope by inject()

    override val diffableKey: DiffableKey = DiffableKey(friendDetails.id.rawValue)

    /**
     * Emits true while the shared set holds this friend's id, and re-evaluates on every update to
     * the set.
     */
    override val isSelected: Flow<Boolean> =
        selectedUserIds.map { it.contains(friendDetails.id) }

    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(friendDetails.id).profilePicture

    /**
     * Null profiles are skipped, so nothing is emitted until the repository yields a profile.
     */
    override val displayName: Flow<String>
        get() = userProfile.mapNotNull { it?.displayName }

    override val username: Flow<String>
        get() = userProfile.mapNotNull { it?.username }

    override fun onItemTapped() {
        coroutineScope.launch {
            // Replaces the set with a new one: with {A, B}, tapping A's row leaves {B}, and
            // tapping again restores {A, B}.
            selectedUserIds.value = selectedUserIds.value.let {
                if (it.contains(friendDetails.id)) {
                    it - friendDetails.id
                } else {
                    it + friendDetails.id
                }
            }
        }
    }

    /**
     * Created on first access and then reused by both the displayName and username getters.
     */
    private val userProfile: Flow<UserProfile?> by lazy {
        userProfileRepository.profile(friendDetails.id)
    }
}
