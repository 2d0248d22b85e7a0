/*
 * Wraps a PurchaseErrorViewModel so each tap is reported to the user action tracker before it is
 * passed on. Also supplies screen metadata taken from a dotted path.
 */
package live.bunch.viewmodel.shop

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class PurchaseErrorViewModelWithMetrics(
    private val original: PurchaseErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : PurchaseErrorViewModel, ScreenMetadataProvider {

    /**
     * A parent of "Shop" gives "Shop.PurchaseError", while an empty parent gives "PurchaseError"
     * alone.
     */
    private val path = if (parentPath.isEmpty()) "PurchaseError" else "$parentPath.PurchaseError"

    /**
     * This runs after path is set, which matters because metadata reads it.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Built fresh on each read, taking the last path segment as screen and the first as module.
     * For example, "Shop.PurchaseError" gives screen PurchaseError and module Shop.
     */
    override val metadata: ScreenMetadata
        get() {
            val screen = path.split(".").last()
            val module = path.split(".").first()
            return ScreenMetadata(instanceId, screen, module)
        }

    override fun onRetryTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Retry", UserActionVerb.TAPPED)
        original.onRetryTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
