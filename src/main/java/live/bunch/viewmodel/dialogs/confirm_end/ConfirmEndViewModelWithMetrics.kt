/*
 * Attaches metrics metadata to an end-confirmation view model; there are no actions to log, since
 * the interface declares none.
 */
package live.bunch.viewmodel.dialogs.confirm_end

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class ConfirmEndViewModelWithMetrics(
    private val original: ConfirmEndViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmEndViewModel, ScreenMetadataProvider {

    /**
     * Empty parent gives "ConfirmEnd"; "Call" gives "Call.ConfirmEnd", whose metadata segments are
     * "ConfirmEnd" and "Call".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "ConfirmEnd"
    } else {
        "$parentPath.ConfirmEnd"
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Hands the wrapped model its metadata once, and only if it implements ScreenMetadataAware.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
}
