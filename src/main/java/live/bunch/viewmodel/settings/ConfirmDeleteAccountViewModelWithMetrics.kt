/*
 * Wraps a ConfirmDeleteAccountViewModel so each tap is reported to a UserActionTracker under a
 * dotted path before being forwarded. The wrapped model also gets the same screen metadata if it
 * accepts it.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class ConfirmDeleteAccountViewModelWithMetrics(
    private val original: ConfirmDeleteAccountViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ConfirmDeleteAccountViewModel,
    ScreenMetadataProvider {
    /**
     * Rebuilt on every read: path "Settings.ConfirmDeleteAccount" gives last segment
     * "ConfirmDeleteAccount" and first segment "Settings", while an empty parentPath makes both
     * "ConfirmDeleteAccount".
     */
    override val metadata: ScreenMetadata
        get() =
            ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )
    private val path = if (parentPath.isEmpty()) "ConfirmDeleteAccount" else "$parentPath.ConfirmDeleteAccount"

    /**
     * Must stay below path, because metadata reads path and property initializers and init blocks
     * run in declaration order.
     */
    init {
        (original as? ScreenMetadataAware)?.let {
            it.metadata = metadata
        }
    }

    /**
     * Tracking comes before delegation, so the tap is logged even if the wrapped handler throws.
     */
    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Confirm",
            UserActionVerb.TAPPED,
        )
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Cancel",
            UserActionVerb.TAPPED,
        )
        original.onCancelTapped()
    }
}
