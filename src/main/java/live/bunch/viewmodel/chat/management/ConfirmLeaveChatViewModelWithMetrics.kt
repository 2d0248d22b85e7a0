/*
 * Wraps a leave chat confirmation view model so that each tap is recorded with the user action
 * tracker before it is delegated. The path is "ConfirmLeaveChat" under the parent path, or
 * "ConfirmLeaveChat" alone when the parent path is empty. The metadata is recomputed on each read
 * from the path's first and last dot-separated segments. It is passed once, at construction, to a
 * wrapped model that implements ScreenMetadataAware.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmLeaveChatViewModelWithMetrics(
    private val original: ConfirmLeaveChatViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ConfirmLeaveChatViewModel, ScreenMetadataProvider {
    private val path =
        if (parentPath.isEmpty()) "ConfirmLeaveChat"
        else "$parentPath.ConfirmLeaveChat"

    override val metadata get() = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )

    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
