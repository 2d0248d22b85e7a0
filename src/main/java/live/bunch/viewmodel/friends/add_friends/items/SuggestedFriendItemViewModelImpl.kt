/*
 * Backs one suggested-friend row. It reads the account's profile and relationship details to pick
 * a status line and a friend-request context, and exposes the name, picture, an add-friend action
 * and profile navigation. The profile stream is shared once in the given scope and feeds both
 * status and displayName. Relationship details are watched live for status but read only once,
 * when needed, for the request context. Tapping the row passes the account id to the profile
 * navigator.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.FriendRequestContext
import live.bunch.model.ProfilePicture
import live.bunch.model.UserProfile
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.AddFriendViewModelImpl
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel.Status
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class SuggestedFriendItemViewModelImpl(
    private val accountId: AccountId,
    private val userProfileRepository: UserProfileRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val scope: CoroutineScope,
    friendsRepository: FriendsRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    hapticFeedbackProducer: HapticFeedbackProducer,
) : AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel {

    /**
     * Keyed by the account's raw value, so list diffing treats rows for the same account as the
     * same item.
     */
    override val diffableKey = DiffableKey(accountId.rawValue)

    /**
     * Built once, so every use of userProfile (status, displayName) shares one upstream
     * subscription; the replay of 1 lets a late subscriber get the last profile.
     */
    private val userProfile: Flow<UserProfile?> =
        userProfileRepository.profile(accountId)
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Built lazily, so the combined flow is created on first access. It re-emits whenever either
     * the profile or the relationship details change.
     */
    override val status by lazy {
        combine(
            userProfile, friendsRepository.relationshipDetails(accountId),
        ) { profile, relationshipDetails ->
            val username = profile?.username ?: ""
            // Branch order sets priority. With 3 mutual friends and a party time, the row shows
            // MutualFriends(3), not PartiedTogether. With no details, or with zero mutuals and no
            // party time, it falls back to the username, which is an empty string when the profile
            // is null.
            when {
                relationshipDetails == null -> Status.Username(username)
                relationshipDetails.mutualFriendCount > 0 -> Status.MutualFriends(relationshipDetails.mutualFriendCount)
                relationshipDetails.lastPartiedTime != null -> Status.PartiedTogether
                else -> Status.Username(username)
            }
        }
    }

    /**
     * The context lambda suspends until it gets the first relationship-details value when it runs,
     * not when this object is built.
     */
    override val addFriendViewModel: AddFriendViewModelImpl = AddFriendViewModelImpl(
        id = accountId,
        friendRequestContext = {
            val details = friendsRepository.relationshipDetails(accountId).first()
            when {
                // Priority is reversed compared with status: a party time wins over mutual
                // friends. So the same case of 3 mutuals plus a party time yields
                // FRIEND_SUGGESTION_POST_PARTY here.
                details == null -> FriendRequestContext.BROWSE
                details.lastPartiedTime != null -> FriendRequestContext.FRIEND_SUGGESTION_POST_PARTY
                details.mutualFriendCount > 0 -> FriendRequestContext.FRIEND_SUGGESTION_MUTUAL_FRIEND
                else -> FriendRequestContext.BROWSE
            }
        },
        friendsRepository = friendsRepository,
        asyncExecutorProvider = asyncExecutorProvider,
        hapticFeedbackProducer = hapticFeedbackProducer,
    )

    /**
     * Each get returns a new mapped flow, but all of them read the one shared profile. A null
     * profile maps to an empty string.
     */
    override val displayName: Flow<String>
        get() = userProfile.map { it?.displayName ?: "" }

    /**
     * Looked up through the helper on every get rather than stored.
     */
    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(accountId).profilePicture

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(accountId)
    }
}
