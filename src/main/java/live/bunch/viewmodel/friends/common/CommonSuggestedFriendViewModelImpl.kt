/*
 * Builds the display state for one suggested friend, identified by accountId: name, picture, a
 * status line and an add-friend action. Dependencies are resolved from the Koin scope. Profile
 * data from the user profile repository and relationship details from the friends repository are
 * combined into a Status that reflects the strongest shared connection. Subclasses implement the
 * remaining members of CommonSuggestedFriendViewModel.
 */
package live.bunch.viewmodel.friends.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.AccountId
import live.bunch.model.FriendRequestContext
import live.bunch.model.UserProfile
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.AddFriendViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

abstract class CommonSuggestedFriendViewModelImpl(
    private val accountId: AccountId,
    override val scope: Scope,
) : CommonSuggestedFriendViewModel, KoinScopeComponent {

    private val userProfileRepository: UserProfileRepository by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()

    private val coroutineScope: CoroutineScope by inject()

    // The shared flow is created once, on first access, and reused afterwards.
    private val userProfile: Flow<UserProfile?> by lazy {
        userProfileRepository.profile(accountId).shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }
    internal val friendsRepository: FriendsRepository by inject()

    /**
     * Emits an empty string while the profile is null.
     */
    override val displayName: Flow<String>
        get() = userProfile.map { it?.displayName ?: "" }

    override val profilePicture
        get() = profileViewModelHelper.forAccountId(accountId).profilePicture

    /**
     * Built lazily, so the combined flow is created once per instance. combine only emits after
     * both the profile and the relationship details have emitted, and null details fall back to
     * showing the username.
     */
    override val status: Flow<CommonSuggestedFriendViewModel.Status> by lazy {
        combine(userProfile, friendsRepository.relationshipDetails(accountId)) { profile, details ->
            details?.let {
                val mutualFriendProspectNames = details.mutualFriendProspectNames.orEmpty()
                when {
                    // Branch order sets the priority: mutual contacts, then mutual friends, then
                    // partied together, then username. This branch needs both a positive count and
                    // at least one name, so a count of 3 with null names falls through to the
                    // mutual friends check.
                    details.mutualFriendProspectCount > 0 && mutualFriendProspectNames.isNotEmpty() ->
                        CommonSuggestedFriendViewModel.Status.MutualContacts(
                            mutualContacts = details.mutualFriendProspectCount,
                            mutualContactNames = mutualFriendProspectNames,
                        )
                    // The names passed here are still the prospect names, which may be empty.
                    details.mutualFriendCount > 0 ->
                        CommonSuggestedFriendViewModel.Status.MutualFriends(
                            mutualFriends = details.mutualFriendCount,
                            mutualFriendNames = mutualFriendProspectNames,
                        )
                    details.lastPartiedTime != null -> CommonSuggestedFriendViewModel.Status.PartiedTogether
                    else -> CommonSuggestedFriendViewModel.Status.Username(
                        username = profile?.username ?: "",
                    )
                }
            }
                ?: CommonSuggestedFriendViewModel.Status.Username(
                    username = profile?.username ?: "",
                )
        }
    }

    /**
     * Lazy, so one AddFriendViewModelImpl is shared by all callers.
     */
    override val addFriendViewModel: AddFriendViewModelImpl by lazy {
        AddFriendViewModelImpl(
            accountId = accountId,
            requestContext = {
                friendsRepository.relationshipDetails(accountId).first()?.let {
                    when {
                        it.lastPartiedTime != null -> FriendRequestContext.FRIEND_SUGGESTION_POST_PARTY
                        it.mutualFriendCount > 0 -> FriendRequestContext.FRIEND_SUGGESTION_MUTUAL_FRIEND
                        else -> FriendRequestContext.BROWSE
                    }
                } ?: FriendRequestContext.BROWSE
            }, scope = scope,
        )
    }

    /**
     * Navigation uses only the account id, not the loaded profile.
     */
    override fun onProfileTapped() = userProfileNavigator.navigateToProfile(accountId)
}
