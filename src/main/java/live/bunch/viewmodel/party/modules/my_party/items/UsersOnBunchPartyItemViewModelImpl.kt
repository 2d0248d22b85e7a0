/*
 * Supplies one party-list row for another account: its display name, username, picture and
 * mutual-friend count as flows, plus an add-friend action and profile navigation. Name, username
 * and picture come from ProfileViewModelHelper, looked up by the account id. The mutual count
 * comes from FriendsRepository relationship details and also decides the add-friend request
 * context.
 */
package live.bunch.viewmodel.party.modules.my_party.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.FriendRequestContext
import live.bunch.model.ProfilePicture
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.friends.AddFriendViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class UsersOnBunchPartyItemViewModelImpl(
    private val accountId: AccountId,
    private val friendsRepository: FriendsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    asyncExecutorProvider: AsyncExecutorProvider
) : MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel {

    /**
     * Keyed on the raw account id, so list diffing treats rows for the same account as one item.
     */
    override val diffableKey: DiffableKey = DiffableKey(accountId.rawValue)

    /**
     * Each access builds a new flow; a null name becomes an empty string.
     */
    override val displayName: Flow<String>
        get() = profileViewModelHelper.forAccountId(accountId).displayName.map { it.orEmpty() }

    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(accountId).profilePicture

    /**
     * Missing relationship details count as zero mutual friends.
     */
    override val mutualFriends: Flow<Int>
        get() = friendsRepository.relationshipDetails(accountId).map { it?.mutualFriendCount ?: 0 }

    override val username: Flow<String>
        get() = profileViewModelHelper.forAccountId(accountId).username.map { it.orEmpty() }

    override val addFriendViewModel: PartyRoomViewModel.AddFriendViewModel = AddFriendViewModelImpl(
        accountId,
        { if (mutualFriends.first() > 0) FriendRequestContext.FRIEND_SUGGESTION_MUTUAL_FRIEND else FriendRequestContext.BROWSE },
        friendsRepository,
        asyncExecutorProvider,
        hapticFeedbackProducer
    )

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(accountId)
    }
}
