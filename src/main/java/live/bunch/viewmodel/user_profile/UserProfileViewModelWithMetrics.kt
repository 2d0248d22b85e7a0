/*
 * Wraps another UserProfileViewModel so that its state flows pass through unchanged while each tap
 * is recorded in a UserActionTracker before being forwarded. A dotted screen path is built once
 * from the parent path, and the screen metadata is derived from it on every access. That metadata
 * goes to the wrapped view model at construction if it is ScreenMetadataAware, and is also
 * attached to each tracked action. Each tap handler first reports the action under the path plus a
 * fixed suffix, then calls the same handler on the wrapped view model.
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

class UserProfileViewModelWithMetrics(
    private val original: UserProfileViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : UserProfileViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "UserProfile"; a parent of "Home.Feed" gives "Home.Feed.UserProfile".
     */
    private val path = if(parentPath.isEmpty()) "UserProfile" else "$parentPath.UserProfile"

    /**
     * This block must stay below the path declaration, because the metadata getter reads path and
     * Kotlin runs initializers in declaration order; moved above it, path would still be null
     * here.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on every read rather than stored. For "Home.Feed.UserProfile" the second argument is
     * "UserProfile" and the third is "Home"; with an empty parent both are "UserProfile".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    /**
     * map { it } emits the same values as the wrapped flow, and lazy makes every read of this
     * property return the same wrapper instance; the same holds for all the flow properties below.
     */
    override val isInviteTitleVisible: Flow<Boolean> by lazy { original.isInviteTitleVisible.map { it } }

    override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }
    override val displayName: Flow<String> by lazy { original.displayName.map { it } }
    override val username: Flow<String> by lazy { original.username.map { it } }
    override val lastSeen: Flow<Timestamp> by lazy { original.lastSeen.map { it } }

    override val isNewFriend: Flow<Boolean> by lazy { original.isNewFriend.map { it } }
    override val mutualFriendCount: Flow<Int> by lazy { original.mutualFriendCount.map { it } }
    override val isMutualFriendCountVisible: Flow<Boolean> by lazy { original.isMutualFriendCountVisible.map { it } }

    override val presence: Flow<Presence> by lazy { original.presence.map { it } }
    override val isPresenceVisible: Flow<Boolean> by lazy { original.isPresenceVisible.map { it } }

    override val gameIconUrl: Flow<URL>  by lazy { original.gameIconUrl.map { it } }
    override val gameName: Flow<String>  by lazy { original.gameName.map { it } }
    override val isRoomLocked: Flow<Boolean>  by lazy { original.isRoomLocked.map { it } }

    override val actionType: Flow<UserProfileViewModel.ActionType> by lazy { original.actionType.map { it } }
    override val isActionButtonLoading: Flow<Boolean> by lazy { original.isActionButtonLoading.map { it } }
    override val isActionButtonEnabled: Flow<Boolean> by lazy { original.isActionButtonEnabled.map { it } }
    override val isChatButtonVisible: Flow<Boolean> by lazy { original.isChatButtonVisible.map { it } }
    override val unreadMessageCount: Flow<Int> by lazy { original.unreadMessageCount.map { it } }
    override val isAudioMuted: Flow<Boolean> by lazy { original.isAudioMuted.map { it } }
    override val isAudioVisible: Flow<Boolean> by lazy { original.isAudioVisible.map { it } }
    override val isAudioEnabled: Flow<Boolean> by lazy { original.isAudioEnabled.map { it } }
    override val isSettingsVisible: Flow<Boolean> by lazy { original.isSettingsVisible.map { it } }

    /**
     * The tracker is called before the wrapped handler, so the tap is recorded even if that
     * handler throws; here the action name is, for example, "Home.UserProfile.Chat".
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

    /**
     * Like every handler above, the recorded name is the path plus a fixed suffix, so changing the
     * parent path changes every tracked action name.
     */
    override fun onStartPartyTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.StartParty", UserActionVerb.TAPPED)
        original.onStartPartyTapped()
    }
}
