/*
 * Builds the "users on bunch" section of the add-friends modal from a supplied flow of user
 * profiles. Each upstream list passes through filterNonBlockedUsers together with the block
 * repository. Each remaining profile is then wrapped in its own item view model, and the resulting
 * lists are shared in the given scope. Section visibility is derived from that same shared list,
 * so it follows whatever the filter lets through.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.UserProfile
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.items.BunchUserItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.filterNonBlockedUsers

class UsersOnBunchSectionViewModelImpl(
    private val usersOnBunch: Flow<List<UserProfile>>,
    private val friendsRepository: FriendsRepository,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val blockRepository: BlockRepository,
    private val scope: CoroutineScope
) : AddFriendsModalViewModel.UsersOnBunchSectionViewModel,
    CollapsableListSectionViewModel<AddFriendsModalViewModel.AddFriendItemViewModel> {
    override val diffableKey = DiffableKey("UsersOnBunch")

    /**
     * Lazy, so the shared flow is created once, on first access, and every collector shares one
     * upstream collection. WhileSubscribed stops that collection when the last subscriber leaves,
     * and replay = 1 hands later subscribers the latest list. Every emission builds new item view
     * models for all users, even unchanged ones.
     */
    override val items: SharedFlow<List<BunchUserItemViewModelImpl>> by lazy {
        filterNonBlockedUsers(usersOnBunch, blockRepository)
            .map { users ->
                users.map { userOnBunch -> createBunchUserItemViewModel(userOnBunch) }
            }
            .shareIn(
                scope,
                SharingStarted.WhileSubscribed(),
                replay = 1
            )
    }

    /**
     * The block repository and scope stay with the section; only these five collaborators reach
     * each item.
     */
    private fun createBunchUserItemViewModel(userOnBunch: UserProfile) =
        BunchUserItemViewModelImpl(
            userOnBunch = userOnBunch,
            friendsRepository = friendsRepository,
            profileViewModelHelper = profileViewModelHelper,
            hapticFeedbackProducer = hapticFeedbackProducer,
            userProfileNavigator = userProfileNavigator,
            asyncExecutorProvider = asyncExecutorProvider
        )

    /**
     * A new mapped flow is built on each get, but all read the shared items. It emits false for an
     * empty list, and nothing before items first emits.
     */
    override val isVisible: Flow<Boolean> get() = items.map { it.isNotEmpty() }
}
