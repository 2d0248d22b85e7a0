/*
 * Backs one suggested-friend row in the party screen for a single account. The repository's
 * profile flow is shared in the given scope with a replay of one, so status and displayName read
 * one upstream that stops when no one is subscribed. Status combines that profile with the friends
 * repository's relationship details to choose a label. Friend requests go through
 * AddFriendViewModelImpl, which works out its request context from relationship details only when
 * asked, and profile taps go to the navigator.
 */
package live.bunch.viewmodel.party.modules.my_party.items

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
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

internal class SuggestedFriendsPartyItemViewModelImpl(
    private val accountId: AccountId,
    private val userProfileRepository: UserProfileRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val scope: CoroutineScope,
    friendsRepository: FriendsRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    hapticFeedbackProducer: HapticFeedbackProducer,
) : SuggestedFriendsPartyItemViewModel {

    /**
     * The key comes from the raw account id, so list diffing treats rows for the same account as
     * the same item.
     */
    override val diffableKey: DiffableKey = DiffableKey(accountId.rawValue)

    // One shared flow, built once per item
    private val userProfile: Flow<UserProfile?> =
        userProfileRepository.profile(accountId).shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )

    /**
     * Built once on first access. It uses the same shared userProfile upstream as displayName.
     */
    override val status: Flow<SuggestedFriendsPartyItemViewModel.Status> by lazy {
        combine(
            userProfile,
            friendsRepository.relationshipDetails(accountId),
        ) { profile, relationshipDetails ->
            when {
                // With no relationship details the row falls back to the username, and to an empty
                // string if the profile is also null.
                relationshipDetails == null -> {
                    SuggestedFriendsPartyItemViewModel.Status.Username(
                        profile?.username ?: ""
                    )
                }

                // Mutual friends are checked before partying together, so a count of 3 plus a
                // last-partied time shows MutualFriends(3), not PartiedTogether.
                relationshipDetails.mutualFriendCount > 0 -> {
                    SuggestedFriendsPartyItemViewModel.Status.MutualFriends(
                        mutualFriends = relationshipDetails.mutualFriendCount,
                    )
                }

                relationshipDetails.lastPartiedTime != null -> {
                    SuggestedFriendsPartyItemViewModel.Status.PartiedTogether
                }

                else -> SuggestedFriendsPartyItemViewModel.Status.Username(
                    profile?.username ?: ""
                )
            }
        }
    }

    /**
     * The request context is a suspending block, so it reads the relationship details current when
     * a request is made rather than when this item is built.
     */
    override val addFriendViewModel: PartyRoomViewModel.AddFriendViewModel =
        AddFriendViewModelImpl(
            id = accountId,
            friendRequestContext = {
                val friendsRelationshipDetails =
                    friendsRepository.relationshipDetails(accountId).first()
                when {
                    friendsRelationshipDetails == null -> FriendRequestContext.BROWSE

                    // Here the last-partied time is checked before the mutual count, so a count of
                    // 3 plus a last-partied time yields FRIEND_SUGGESTION_POST_PARTY, the opposite
                    // priority from status.
                    friendsRelationshipDetails.lastPartiedTime != null -> {
                        FriendRequestContext.FRIEND_SUGGESTION_POST_PARTY
                    }

                    friendsRelationshipDetails.mutualFriendCount > 0 -> {
                        FriendRequestContext.FRIEND_SUGGESTION_MUTUAL_FRIEND
                    }

                    else -> FriendRequestContext.BROWSE
                }
            },
            friendsRepository = friendsRepository,
            asyncExecutorProvider = asyncExecutorProvider,
            hapticFeedbackProducer = hapticFeedbackProducer,
        )

    /**
     * Every access maps the one shared profile flow, so collectors that read it separately share
     * one upstream.
     */
    override val displayName: Flow<String>
        get() = userProfile.map { it?.displayName ?: "" }

    /**
     * The picture comes from the helper on each access, not from the shared profile flow that
     * displayName and status use.
     */
    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(accountId).profilePicture

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(userId = accountId)
    }
}
