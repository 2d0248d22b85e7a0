/*
 * Wraps a confirmation view model so that each tap is logged as a user action before it is
 * forwarded. The wrapper also exposes screen metadata built from a dotted path.
 */
package live.bunch.viewmodel.development

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmDisableDeveloperModeViewModelWithMetrics(
    private val original: ConfirmDisableDeveloperModeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmDisableDeveloperModeViewModel, ScreenMetadataProvider {
    
    /**
     * An empty parent gives just the screen name; a parent of "Settings" gives
     * "Settings.ConfirmDisableDeveloperMode".
     */
    private val path: String =
        if (parentPath.isEmpty()) "ConfirmDisableDeveloperMode" else "$parentPath.ConfirmDisableDeveloperMode"
    
    /**
     * This block runs after path is initialized because it is declared later. The wrapped model
     * gets metadata only if it implements ScreenMetadataAware.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }
    
    /**
     * Rebuilt on every read. For "Settings.ConfirmDisableDeveloperMode", parent is the last
     * segment "ConfirmDisableDeveloperMode" and child is the first segment "Settings".
     */
    override val metadata: ScreenMetadata
        get() {
            val parent = path.split(".").last()
            val child = path.split(".").first()
            return ScreenMetadata(instanceId, parent, child)
        }
    
    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }
    
    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
