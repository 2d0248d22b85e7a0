/*
 * Adds metrics to a CameraPermissionRequiredViewModel. Each "maybe later" or "settings" tap is
 * reported with the screen metadata and a control name derived from the screen path, then passed
 * to the wrapped model. If the wrapped model is ScreenMetadataAware, the metadata is pushed into
 * it once, during construction.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class CameraPermissionRequiredViewModelWithMetrics(
    private val original: CameraPermissionRequiredViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : CameraPermissionRequiredViewModel, ScreenMetadataProvider {

    /**
     * For parentPath "Chat.Call" this is "Chat.Call.CameraPermissionRequired".
     */
    private val path: String =
        when {
            parentPath.isEmpty() -> "CameraPermissionRequired"
            else -> "$parentPath.CameraPermissionRequired"
        }

    /**
     * This block depends on path being declared above it, because initialisers run top to bottom.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Recomputed from path on each access. For "Chat.Call.CameraPermissionRequired" the names are
     * "CameraPermissionRequired" and "Chat".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override fun onMaybeLaterTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.MaybeLater",
            verb = UserActionVerb.TAPPED,
        )
        original.onMaybeLaterTapped()
    }

    override fun onSettingsTapped() {
        // Tracking precedes delegation, so the tap is logged even if the wrapped handler fails.
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Settings",
            verb = UserActionVerb.TAPPED,
        )
        original.onSettingsTapped()
    }
}
