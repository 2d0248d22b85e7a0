/*
 * Defines the profile screen's contract: each piece of shown state is its own Flow, each user
 * action is a tap handler returning Unit, and navigation goes through the nested Navigator. The
 * interface holds no state and fixes no call order; implementations decide how taps feed back into
 * the flows.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL

interface UserProfileViewModel {
    val actionType: Flow<ActionType>
    val displayName: Flow<String>
    val gameIconUrl: Flow<URL>
    val gameName: Flow<String>
    val lastSeen: Flow<Timestamp>
    val mutualFriendCount: Flow<Int>
    val presence: Flow<Presence>
    val profilePicture: Flow<ProfilePicture>
    val unreadMessageCount: Flow<Int>
    val username: Flow<String>

    /**
     * Each flag is a separate Flow, so consumers observe and combine them independently.
     */
    val isActionButtonEnabled: Flow<Boolean>
    val isActionButtonLoading: Flow<Boolean>
    val isAudioEnabled: Flow<Boolean>
    val isAudioMuted: Flow<Boolean>
    val isAudioVisible: Flow<Boolean>
    val isChatButtonVisible: Flow<Boolean>
    val isInviteTitleVisible: Flow<Boolean>
    val isMutualFriendCountVisible: Flow<Boolean>
    val isNewFriend: Flow<Boolean>
    val isPresenceVisible: Flow<Boolean>
    val isRoomLocked: Flow<Boolean>
    val isSettingsVisible: Flow<Boolean>

    fun onAcceptFriendRequestTapped()
    fun onAddFriendTapped()
    fun onAudioTapped()
    fun onChatTapped()
    fun onJoinTapped()
    fun onKnockTapped()
    fun onOpenProfileTapped()
    fun onSettingsTapped()
    fun onStartPartyTapped()
    fun onUnblockTapped()
    fun onWaveTapped()

    /**
     * Values that actionType can emit, including LOADING and NONE alongside the specific actions.
     */
    enum class ActionType {
        WAVE,
        KNOCK,
        PENDING_KNOCK,
        JOIN,
        ADD_FRIEND,
        PENDING_FRIEND_REQUEST,
        ACCEPT_FRIEND_REQUEST,
        UNBLOCK,
        IN_SAME_PARTY,
        OPEN_PROFILE,
        GUEST_ACCOUNT,
        START_PARTY,
        HERE_NOW,
        NONE,
        LOADING,
    }

    /**
     * Callers that omit launchContext get NONE; an implementation cannot redeclare that default,
     * because Kotlin forbids default values on overriding functions.
     */
    interface Navigator {
        fun navigateToProfile(
          userId: AccountId,
          launchContext: UserProfileLaunchContext = UserProfileLaunchContext.NONE,
        )
    }
}
