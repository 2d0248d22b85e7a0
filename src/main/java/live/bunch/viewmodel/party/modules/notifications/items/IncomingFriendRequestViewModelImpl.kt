/*
 * Backs one incoming friend request row: the requester's picture, name, username and mutual friend
 * count come out as flows, and taps accept the request, dismiss it or open the profile. Accept and
 * dismiss each run on their own async executor. Their loading flags merge into one isLoading flow,
 * so the row reads as busy while either request is in flight.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.ProfilePicture
import live.bunch.model.UserProfile
import live.bunch.model.friend.FriendRequestItem
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.HapticFeedbackProducer.HapticFeedbackType
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel.Navigator

class IncomingFriendRequestViewModelImpl(private val friendRequestItem: FriendRequestItem,
                                         private val friendsRepository: FriendsRepository,
                                         private val userProfileRepository: UserProfileRepository,
                                         private val profileViewModelHelper: ProfileViewModelHelper,
                                         private val userProfileNavigator: Navigator,
                                         private val scope: CoroutineScope,
                                         private val asyncExecutorProvider: AsyncExecutorProvider,
                                         private val hapticFeedbackProducer: HapticFeedbackProducer) : IncomingFriendRequestViewModel {

    /**
     * Two separate executors give accept and dismiss their own isLoading flags, which loadingState
     * then combines.
     */
    private val acceptExecutor = asyncExecutorProvider.newExecutor(DEBUG_NAME_ACCEPT,
            errorHandler = fallbackToDefaultErrorHandler())

    private val dismissExecutor = asyncExecutorProvider.newExecutor(DEBUG_NAME_DISMISS,
            errorHandler = fallbackToDefaultErrorHandler())

    /**
     * The lazy block means the repository is not asked for this profile until a name flow is first
     * read. shareIn lets displayName and username share one upstream subscription, and
     * WhileSubscribed stops it when nobody collects. Replay 1 hands a late collector the latest
     * profile at once.
     */
    private val profile: SharedFlow<UserProfile?> by lazy {
        userProfileRepository.profile(friendRequestItem.accountId)
                .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * The key comes from the requester's account id, so a rebuilt row for the same account diffs
     * as the same item.
     */
    override val diffableKey: DiffableKey get() = DiffableKey(friendRequestItem.accountId.rawValue)

    override val profilePicture: Flow<ProfilePicture?> get() = profileViewModelHelper.forAccountId(friendRequestItem.accountId).profilePicture

    /**
     * A null profile, while loading or when absent, shows as an empty string rather than null.
     */
    override val displayName: Flow<String> get() = profile.map { it?.displayName ?: "" }

    override val username: Flow<String> get() = profile.map { it?.username ?: "" }

    /**
     * A getter, so each read builds a fresh flow. Null relationship details show as 0.
     */
    override val mutualFriendCount: Flow<Int> get() = friendsRepository.relationshipDetails(friendRequestItem.accountId).map { relationshipDetails ->
        relationshipDetails?.mutualFriendCount ?: 0
    }

    /**
     * Example: accepting true and dismissing false gives true; the result is false only when both
     * are idle.
     */
    private val loadingState = combine(acceptExecutor.isLoading, dismissExecutor.isLoading) { accepting, dismissing ->
        accepting || dismissing
    }

    override val isLoading: Flow<Boolean> get() = loadingState

    override fun onAcceptTapped() {
        // Of the tap handlers, only accept produces haptic feedback, before the request is queued.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackType.BUTTON_TAP)
        acceptExecutor.executeAsync {
            friendsRepository.acceptFriendRequest(friendRequestItem.accountId)
        }
    }

    override fun onDismissTapped() {
        dismissExecutor.executeAsync {
            friendsRepository.dismissFriendRequest(friendRequestItem.accountId, isIncoming = true)
        }
    }

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(friendRequestItem.accountId)
    }

    private companion object {
        const val DEBUG_NAME_ACCEPT = "Accept"
        const val DEBUG_NAME_DISMISS = "Dismiss"
    }
}
