/*
 * Backs one row of the onboarding suggested-friends list for a single account. Picture and name
 * come from the profile helper, while the mutual-friend count and first two names are derived from
 * one relationship-details stream. Selection is owned by the caller: the row only reads
 * `isSelected` and reports a toggled value through `onSelectionUpdated`.
 */
package live.bunch.viewmodel.onboarding.suggested_friends

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SuggestedFriendItemViewModelImpl(
    override val scope: Scope,
    private val accountId: AccountId,
    override val isSelected: Flow<Boolean>,
    private val onSelectionUpdated: (newValue: Boolean) -> Unit
) : OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel,
    KoinScopeComponent {

    private val coroutineScope by inject<CoroutineScope>()
    private val profileViewModelHelper by inject<ProfileViewModelHelper>()
    private val friendsRepository by inject<FriendsRepository>()
    /**
     * Built once at construction and shared by the three mutual-friend getters; each getter call
     * wraps it in a new mapped flow.
     */
    private val relationshipDetails = friendsRepository.relationshipDetails(accountId)

    private val profile = profileViewModelHelper.forAccountId(accountId)

    override val profilePicture
        get() = profile.profilePicture
    override val displayName: Flow<String>
        get() = profile.displayName
    override val numOfMutualFriends: Flow<Int>
        get() = relationshipDetails.filterNotNull().map { it.mutualFriendProspectCount }
    override val mutualFriendName1: Flow<String?>
        get() = relationshipDetails
            .filterNotNull()
            .map { it.mutualFriendProspectNames?.getOrNull(0) }
    override val mutualFriendName2: Flow<String?>
        get() = relationshipDetails
            .filterNotNull()
            .map { it.mutualFriendProspectNames?.getOrNull(1) }
    override val diffableKey: DiffableKey
        get() = DiffableKey(accountId.rawValue)

    /**
     * Launched in the injected scope because `first()` suspends; e.g. `isSelected` currently false
     * sends true, and the row updates only once the caller's flow changes.
     */
    override fun onActionTapped() {
        coroutineScope.launch {
            val newValue = !isSelected.first()
            onSelectionUpdated(newValue)
        }
    }

}
