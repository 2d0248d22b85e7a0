/*
 * Decorates a pending-approval view model with metrics: it builds a dotted screen path, passes the
 * derived metadata to the wrapped model if it accepts one, and logs confirm taps.
 */
package live.bunch.viewmodel.shop

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class PurchasePendingApprovalViewModelWithMetrics(
    private val original: PurchasePendingApprovalViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : PurchasePendingApprovalViewModel, ScreenMetadataProvider {

    /**
     * With parentPath "Shop" this is "Shop.PurchasePendingApproval"; an empty parent gives only
     * "PurchasePendingApproval".
     */
    private val path = if (parentPath.isEmpty()) {
        "PurchasePendingApproval"
    } else {
        "$parentPath.PurchasePendingApproval"
    }

    /**
     * path is declared above this block, so it is already set when metadata is read here.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }


    override val metadata: ScreenMetadata
        get() {
            // Rebuilt on every read; for "Shop.PurchasePendingApproval" the forward page is
            // "PurchasePendingApproval" and the root page "Shop".
            val forwardPage = path.split(".").last()
            val rootPage = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                forwardPage,
                rootPage
            )
        }

    override fun onConfirmTapped() {
        // The tap is recorded before the wrapped model handles it.
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }
}
