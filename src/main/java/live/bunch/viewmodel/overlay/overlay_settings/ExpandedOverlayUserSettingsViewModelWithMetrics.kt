/*
 * Wraps an ExpandedOverlayUserSettingsViewModel so that every tap handler first records a TAPPED
 * action with the UserActionTracker and then calls the same handler on the wrapped model. The
 * flows are passed through with their values unchanged. Screen metadata comes from a dotted path.
 * At construction it is pushed into the wrapped model when that model is ScreenMetadataAware.
 */
package live.bunch.viewmodel.overlay.overlay_settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ExpandedOverlayUserSettingsViewModelWithMetrics(
    private val original: ExpandedOverlayUserSettingsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ExpandedOverlayUserSettingsViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Room" this gives "Room.ExpandedOverlayUserSettings". An empty parent gives
     * the bare name, with no leading dot.
     */
    private val path = if (parentPath.isEmpty()) "ExpandedOverlayUserSettings" else parentPath + "." + "ExpandedOverlayUserSettings"

    /**
     * Runs after path is initialised because it comes later in the class, so the metadata getter
     * can read path here.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Rebuilt on every read. For "Room.ExpandedOverlayUserSettings" the name is the last segment
     * and the third argument is "Room". With an empty parent, both are
     * "ExpandedOverlayUserSettings".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * The lazy delegate builds the mapped flow once, on first read, and reuses it afterwards.
     */
    override val displayName: Flow<String> by lazy {
        original.displayName.map { value -> value }
    }
    override val allowToKickUser: Flow<Boolean> by lazy {
        original.allowToKickUser.map { value -> value }
    }
    /**
     * Unlike the lazy properties, each call builds a new flow.
     */
    override fun isMuted(): Flow<Boolean> = original.isMuted().map { value -> value }
    override val choices: Flow<List<ExpandedOverlayUserSettingsViewModel.Choice>> by lazy {
        original.choices.map { value ->
            value.map { original ->
                original
            }
        }
    }

    /**
     * Records "<path>.Mute" before delegating, so the tap is logged even if the wrapped handler
     * throws.
     */
    override fun onMuteTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Mute",
            verb = UserActionVerb.TAPPED
        )
        original.onMuteTapped()
    }

    override fun onUnmuteTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Unmute",
            verb = UserActionVerb.TAPPED
        )
        original.onUnmuteTapped()
    }

    override fun onViewProfileTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.ViewProfile",
            verb = UserActionVerb.TAPPED
        )
        original.onViewProfileTapped()
    }

    override fun onKickTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Kick",
            verb = UserActionVerb.TAPPED
        )
        original.onKickTapped()
    }

    override fun onBlockTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Block",
            verb = UserActionVerb.TAPPED
        )
        original.onBlockTapped()
    }

    override fun onReportTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Report",
            verb = UserActionVerb.TAPPED
        )
        original.onReportTapped()
    }

    /**
     * Cancel follows the same order: track first, then delegate.
     */
    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Cancel",
            verb = UserActionVerb.TAPPED
        )
        original.onCancelTapped()
    }
}
