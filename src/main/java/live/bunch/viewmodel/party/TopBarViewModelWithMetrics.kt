/*
 * Wraps a TopBarViewModel so that each tap is reported to a UserActionTracker before it is passed
 * on to the wrapped model, while all state flows pass through with the same values. A dotted path,
 * built from the parent path, names each reported action and is split to build the screen
 * metadata. The nested media controls model is wrapped with the same tracker, instance id and
 * path, so its actions are reported under this bar's path.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.wrapViewModel

class TopBarViewModelWithMetrics(
    private val original: TopBarViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : TopBarViewModel, ScreenMetadataProvider {

    /**
     * An empty parent path gives just "TopBar" and so avoids a leading dot. A parent path of
     * "Party" gives "Party.TopBar".
     */
    private val path = if (parentPath.isEmpty()) "TopBar" else "$parentPath.TopBar"

    /**
     * Runs after path is set, which the metadata getter reads. Models that are not
     * ScreenMetadataAware are left untouched.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Each flow below is created on first access and emits the wrapped model's values unchanged.
     */
    override val isContextInfoVisible by lazy { original.isContextInfoVisible.map { it } }
    override val isStartBreakoutPartyButtonVisible by lazy { original.isStartBreakoutPartyButtonVisible.map { it } }
    override val isBreakoutPartyActive by lazy { original.isBreakoutPartyActive.map { it } }
    override val breakoutPartyParticipantCount by lazy { original.breakoutPartyParticipantCount.map { it } }
    override val isLockButtonVisible by lazy { original.isLockButtonVisible.map { it } }
    override val exitButtonState by lazy { original.exitButtonState.map { it } }
    override val spaceName by lazy { original.spaceName.map { it } }
    override val spaceParticipantCount by lazy { original.spaceParticipantCount.map { it } }
    override val isSpaceLocked by lazy { original.isSpaceLocked.map { it } }
    override val isHomeSpace by lazy { original.isHomeSpace.map { it } }
    override val isMyHomeSpace by lazy { original.isMyHomeSpace.map { it } }
    override val isSdkSpace by lazy { original.isSdkSpace.map { it } }
    override val isLoadingProgressVisible by lazy { original.isLoadingProgressVisible.map { it } }
    override val loadingProgress by lazy { original.loadingProgress.map { it } }
    override val mediaControls: MediaControlsViewModel by lazy {
        original.mediaControls.wrapViewModel(userActionTracker, instanceId, path)
    }
    override val isCameraButtonBadgeVisible by lazy { original.isCameraButtonBadgeVisible.map { it } }
    /**
     * The action is reported before delegating, so it is recorded even if the wrapped handler
     * throws.
     */
    override fun onLockButtonToggleTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.LockButtonToggle", UserActionVerb.TAPPED)
        original.onLockButtonToggleTapped()
    }

    override fun onInviteFriendsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.InviteFriends", UserActionVerb.TAPPED)
        original.onInviteFriendsTapped()
    }

    override fun onStartBreakoutPartyTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.StartBreakoutParty", UserActionVerb.TAPPED)
        original.onStartBreakoutPartyTapped()
    }

    override fun onExitButtonTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ExitButton", UserActionVerb.TAPPED)
        original.onExitButtonTapped()
    }

    override fun onContextInfoTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ContextInfo", UserActionVerb.TAPPED)
        original.onContextInfoTapped()
    }

    /**
     * Built anew on each read. For "Party.TopBar", the second argument is "TopBar" and the third
     * is "Party". For "TopBar" alone, both are "TopBar".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )
}
