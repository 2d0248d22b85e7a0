/*
 * Decorates a confirm-return-to-home view model with metrics. Each tap is logged under a dotted
 * path before it is forwarded to the wrapped instance.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmReturnToHomeViewModelWithMetrics(
    private val original: ConfirmReturnToHomeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmReturnToHomeViewModel, ScreenMetadataProvider {

    /**
     * A parent of "Party" gives "Party.ConfirmReturnToHome". An empty parent gives the bare name.
     */
    private val path = with(parentPath) {
        if (isEmpty()) "ConfirmReturnToHome" else "$this.ConfirmReturnToHome"
    }

    /**
     * Must follow path's declaration because metadata splits path, and declaration order decides
     * initialization order.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(this.metadata)
    }

    /**
     * Rebuilt on every read. For "Party.ConfirmReturnToHome" it holds the instance id,
     * "ConfirmReturnToHome" and "Party".
     */
    override val metadata: ScreenMetadata get() {
        return ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
    }

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(this.metadata, "$path.Confirm", UserActionVerb.TAPPED)
        
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(this.metadata, "$path.Cancel", UserActionVerb.TAPPED)
        
        original.onCancelTapped()
    }
}
