/*
 * Wraps the dialog view model so each tap is reported to the tracker under a dotted path before
 * being forwarded. At construction, the wrapped model receives the screen metadata if it accepts
 * it.
 */
package live.bunch.viewmodel.dialogs.confirm_leave

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmLeavePhotoboothViewModelWithMetrics(
    private val original: ConfirmLeavePhotoboothViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmLeavePhotoboothViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "ConfirmLeavePhotobooth"; "Party.Room" gives
     * "Party.Room.ConfirmLeavePhotobooth".
     */
    private val path = when {
        parentPath.isEmpty() -> "ConfirmLeavePhotobooth"
        else -> "$parentPath.ConfirmLeavePhotobooth"
    }
    /**
     * Built anew on each read: for "Party.Room.ConfirmLeavePhotobooth" the view is
     * "ConfirmLeavePhotobooth" and the flow is "Party".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.let {
            it.setMetadata(metadata)
        }
    }

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".Confirm", UserActionVerb.TAPPED)
        return original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".Cancel", UserActionVerb.TAPPED)
        return original.onCancelTapped()
    }
}
