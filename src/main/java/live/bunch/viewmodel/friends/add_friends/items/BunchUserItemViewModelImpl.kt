/*
 * Supplies the display data and friend-request behaviour for one existing user shown in the
 * users-on-Bunch section of the add-friends modal. Name and username come straight from the held
 * profile. Mutual friends, and the profile picture, are read from the repository and helper for
 * that user's id. The embedded add-friend view model gets the user id plus a suspending lambda
 * that reads the mutual-friend flow to pick the request context.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.FriendRequestContext
import live.bunch.model.UserProfile
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.friends.AddFriendViewModelImpl
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class BunchUserItemViewModelImpl(
    private val userOnBunch: UserProfile,
    private val friendsRepository: FriendsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    asyncExecutorProvider: AsyncExecutorProvider,
) : AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel {

    /**
     * The key comes from the whole profile's hash, so two items built from equal profiles share a
     * key.
     */
    override val diffableKey: DiffableKey = DiffableKey(userOnBunch.hashCode().toString())

    override val addFriendViewModel = AddFriendViewModelImpl(
        userOnBunch.id,
        {
            // The request context depends on whether the user shares any friends with us
            if (mutualFriends.first() > 0) {
                FriendRequestContext.FRIEND_SUGGESTION_MUTUAL_FRIEND
            } else {
                // Reached for a count of 0, which also covers a null relationship result.
                FriendRequestContext.BROWSE
            }
        },
        friendsRepository,
        asyncExecutorProvider,
        hapticFeedbackProducer,
    )

    /**
     * Each access builds a fresh one-value flow from the stored profile, so it never updates.
     */
    override val displayName: Flow<String>
        get() = flowOf(userOnBunch.displayName)

    override val profilePicture
        get() = profileViewModelHelper.forAccountId(userOnBunch.id).profilePicture

    /**
     * A null relationship entry maps to 0, so collectors always receive an Int.
     */
    override val mutualFriends: Flow<Int>
        get() = friendsRepository.relationshipDetails(userOnBunch.id)
            .map { it?.mutualFriendCount ?: 0 }

    override val username: Flow<String>
        get() = flowOf(userOnBunch.username)

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(userOnBunch.id)
    }
}
