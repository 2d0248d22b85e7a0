/*
 * Decorates a mic-and-camera permission dialog view model so that each Maybe Later or Settings tap
 * is first recorded with the user action tracker and then forwarded unchanged to the wrapped
 * model.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class MicAndCameraPermissionRequiredViewModelWithMetrics(
    original: MicAndCameraPermissionRequiredViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : MicAndCameraPermissionRequiredViewModel,
    ScreenMetadataProvider {

    private val original = original
    /**
     * A non-empty parent is joined with a dot, so "Call" gives
     * "Call.MicAndCameraPermissionRequired", and an empty parent gives no leading dot.
     */
    private val path =
        if (parentPath.isEmpty()) "MicAndCameraPermissionRequired" else "$parentPath.MicAndCameraPermissionRequired"

    /**
     * This relies on path being set, because Kotlin runs initialisers in textual order; moved
     * above path, metadata would split a null path and throw.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on every read from the last and first path segments, so an empty parent yields the
     * class name for both.
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onMaybeLaterTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.MaybeLater", UserActionVerb.TAPPED)
        original.onMaybeLaterTapped()
    }

    override fun onSettingsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Settings", UserActionVerb.TAPPED)
        original.onSettingsTapped()
    }
}
