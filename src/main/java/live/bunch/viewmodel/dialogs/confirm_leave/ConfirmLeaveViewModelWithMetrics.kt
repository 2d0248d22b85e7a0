/*
 * Decorates a leave dialog view model: each confirm or cancel tap is logged to the action tracker
 * under a control name derived from the dotted path, then forwarded to the wrapped model.
 */
package live.bunch.viewmodel.dialogs.confirm_leave

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmLeaveViewModelWithMetrics(
    private val original: ConfirmLeaveViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmLeaveViewModel, ScreenMetadataProvider {

    /**
     * Empty parent gives "ConfirmLeave"; "Room" gives "Room.ConfirmLeave", so the controls become
     * "Room.ConfirmLeave.Confirm" and "Room.ConfirmLeave.Cancel".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "ConfirmLeave"
    } else {
        "$parentPath.ConfirmLeave"
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Reads metadata only after path is set, because property initializers and this init block run
     * in declaration order.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Confirm",
            verb = UserActionVerb.TAPPED
        )
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Cancel",
            verb = UserActionVerb.TAPPED
        )
        original.onCancelTapped()
    }
}
