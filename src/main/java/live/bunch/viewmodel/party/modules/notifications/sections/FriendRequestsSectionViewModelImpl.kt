/*
 * Exposes the notifications module's friend-request section as two flows, both mapped from the
 * repository's pendingFriendRequests. One flow decides whether the section shows, and the other
 * turns each entry of waitingOnMeRequests into an item view model. Because both read the same
 * source, visibility and items change together. The other constructor dependencies are only passed
 * through to each item.
 */
package live.bunch.viewmodel.party.modules.notifications.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel.FriendRequestsSectionViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel.NotificationItemViewModel
import live.bunch.viewmodel.party.modules.notifications.items.IncomingFriendRequestViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class FriendRequestsSectionViewModelImpl(
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val scope: CoroutineScope,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer
) : FriendRequestsSectionViewModel, CollapsableListSectionViewModel<NotificationItemViewModel> {
    /**
     * The getter builds a new mapped flow on each access. It emits true only while
     * waitingOnMeRequests is non-empty: two pending entries give true, and zero give false, which
     * hides the section.
     */
    override val isVisible: Flow<Boolean>
        get() = friendsRepository.pendingFriendRequests.map { requests ->
            requests.waitingOnMeRequests.isNotEmpty()
        }
    /**
     * Each emission of pendingFriendRequests builds a fresh list of item view models instead of
     * reusing earlier ones. An empty waitingOnMeRequests gives an empty list.
     */
    override val items: Flow<List<IncomingFriendRequestViewModel>>
        get() = friendsRepository.pendingFriendRequests.map { requests ->
            requests.waitingOnMeRequests.map {
                // Each request entry is passed first, followed by the section's own dependencies,
                // so every item shares the same scope and repositories.
                IncomingFriendRequestViewModelImpl(
                    it,
                    friendsRepository,
                    userProfileRepository,
                    profileViewModelHelper,
                    userProfileNavigator,
                    scope,
                    asyncExecutorProvider,
                    hapticFeedbackProducer
                )
            }
        }
}
