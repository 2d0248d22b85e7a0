/*
 * Wraps a user-profile bottom-card view model so that each action handler first reports a user
 * action to the tracker and then calls the same handler on the wrapped model, while every state
 * flow and the diffable key are handed through unchanged. Each report carries screen metadata
 * built from the instance id and a dotted path, plus an action name made from that path and a
 * fixed suffix. At construction the same metadata is also pushed into the wrapped model if it
 * accepts metadata.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.viewmodel.lists.DiffableKey

class UserProfileBottomCardViewModelWithMetrics(
    private val original: UserProfileBottomCardViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : UserProfileBottomCardViewModel, ScreenMetadataProvider {
    /**
     * Adds the dot only when there is a parent, so an empty parent gives "UserProfileBottomCard"
     * and "Home" gives "Home.UserProfileBottomCard", never a leading dot.
     */
    private val path = parentPath + if (parentPath.isEmpty()) "UserProfileBottomCard" else ".UserProfileBottomCard"

    /**
     * Must stay below the path declaration: the metadata getter reads path, which would still be
     * unset if this block ran first. A wrapped model that is not ScreenMetadataAware gets nothing.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on each read from the last and first dot segments of path, so
     * "Home.UserProfileBottomCard" yields "UserProfileBottomCard" and "Home", and an empty parent
     * yields "UserProfileBottomCard" for both.
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )

    // Each flow of the wrapped view model is passed through unchanged.
    override val isInviteTitleVisible: Flow<Boolean> by lazy { original.isInviteTitleVisible.map { it } }
    /**
     * Each wrapper flow is built on first read and then reused, so repeated reads return the same
     * Flow object.
     */
    override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }
    override val displayName: Flow<String> by lazy { original.displayName.map { it } }
    override val username: Flow<String> by lazy { original.username.map { it } }
    override val lastSeen: Flow<Timestamp> by lazy { original.lastSeen.map { it } }
    override val isNewFriend: Flow<Boolean> by lazy { original.isNewFriend.map { it } }
    override val mutualFriendCount: Flow<Int> by lazy { original.mutualFriendCount.map { it } }
    override val isMutualFriendCountVisible: Flow<Boolean> by lazy {
        original.isMutualFriendCountVisible.map { it }
    }
    override val presence: Flow<Presence> by lazy { original.presence.map { it } }
    override val isPresenceVisible: Flow<Boolean> by lazy { original.isPresenceVisible.map { it } }
    override val gameIconUrl: Flow<URL> by lazy { original.gameIconUrl.map { it } }
    override val gameName: Flow<String> by lazy { original.gameName.map { it } }
    override val isRoomLocked: Flow<Boolean> by lazy { original.isRoomLocked.map { it } }
    override val actionType: Flow<UserProfileViewModel.ActionType> by lazy {
        original.actionType.map { it }
    }
    override val isActionButtonLoading: Flow<Boolean> by lazy { original.isActionButtonLoading.map { it } }
    override val isActionButtonEnabled: Flow<Boolean> by lazy { original.isActionButtonEnabled.map { it } }
    override val isChatButtonVisible: Flow<Boolean> by lazy { original.isChatButtonVisible.map { it } }
    override val unreadMessageCount: Flow<Int> by lazy { original.unreadMessageCount.map { it } }
    override val isAudioMuted: Flow<Boolean> by lazy { original.isAudioMuted.map { it } }
    override val isAudioVisible: Flow<Boolean> by lazy { original.isAudioVisible.map { it } }
    override val isAudioEnabled: Flow<Boolean> by lazy { original.isAudioEnabled.map { it } }
    override val isSettingsVisible: Flow<Boolean> by lazy { original.isSettingsVisible.map { it } }
    /**
     * Read from the wrapped model once, on first access, and cached after that.
     */
    override val diffableKey: DiffableKey by lazy { original.diffableKey }

    /**
     * The action is recorded before forwarding, so it is logged even if the wrapped handler
     * throws. Here the action name is path plus ".Chat", for example
     * "Home.UserProfileBottomCard.Chat".
     */
    override fun onChatTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Chat", UserActionVerb.TAPPED)
        original.onChatTapped()
    }

    override fun onAudioTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Audio", UserActionVerb.TAPPED)
        original.onAudioTapped()
    }

    override fun onSettingsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Settings", UserActionVerb.TAPPED)
        original.onSettingsTapped()
    }

    override fun onWaveTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Wave", UserActionVerb.TAPPED)
        original.onWaveTapped()
    }

    /**
     * Same pattern as the other tap handlers; only the suffix appended to path differs.
     */
    override fun onKnockTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Knock", UserActionVerb.TAPPED)
        original.onKnockTapped()
    }

    override fun onJoinTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Join", UserActionVerb.TAPPED)
        original.onJoinTapped()
    }

    override fun onAddFriendTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.AddFriend", UserActionVerb.TAPPED)
        original.onAddFriendTapped()
    }

    /**
     * The suffix matches the method name without "on" and "Tapped", giving
     * "….AcceptFriendRequest".
     */
    override fun onAcceptFriendRequestTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.AcceptFriendRequest", UserActionVerb.TAPPED)
        original.onAcceptFriendRequestTapped()
    }

    override fun onUnblockTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Unblock", UserActionVerb.TAPPED)
        original.onUnblockTapped()
    }

    override fun onOpenProfileTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.OpenProfile", UserActionVerb.TAPPED)
        original.onOpenProfileTapped()
    }

    override fun onStartPartyTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.StartParty", UserActionVerb.TAPPED)
        original.onStartPartyTapped()
    }

    /**
     * Unlike the tap handlers, this reports the GESTURED verb, and its suffix "SwipeDown" drops
     * the "Gestured" part of the method name.
     */
    override fun onSwipeDownGestured() {
        userActionTracker.userPerformedAction(metadata, "$path.SwipeDown", UserActionVerb.GESTURED)
        original.onSwipeDownGestured()
    }
}
