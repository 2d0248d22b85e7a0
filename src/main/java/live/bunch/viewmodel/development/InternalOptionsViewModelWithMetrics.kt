/*
 * Wraps an internal options view model so that each of its three taps is logged as a user action
 * before it is forwarded. The wrapper also provides screen metadata derived from a dotted path.
 */
package live.bunch.viewmodel.development

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class InternalOptionsViewModelWithMetrics(
    private val original: InternalOptionsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : InternalOptionsViewModel, ScreenMetadataProvider {
    
    /**
     * An empty parent gives "InternalOptions"; a parent of "Debug" gives "Debug.InternalOptions".
     */
    private val path: String =
        if (parentPath.isEmpty()) "InternalOptions" else "$parentPath.InternalOptions"
    
    /**
     * This block must follow path's declaration, since the metadata getter reads path. Only
     * ScreenMetadataAware originals receive the metadata.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }
    
    /**
     * Recomputed on each read. For "Debug.InternalOptions", parent is "InternalOptions" (the last
     * segment) and child is "Debug" (the first segment).
     */
    override val metadata: ScreenMetadata
        get() {
            val parent = path.split(".").last()
            val child = path.split(".").first()
            return ScreenMetadata(instanceId, parent, child)
        }
    
    /**
     * The action name is the path plus a suffix, for example "InternalOptions.ForceCrash". It is
     * logged before delegating.
     */
    override fun onForceCrashTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".ForceCrash", UserActionVerb.TAPPED)
        original.onForceCrashTapped()
    }
    
    override fun onExportLogsTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".ExportLogs", UserActionVerb.TAPPED)
        original.onExportLogsTapped()
    }
    
    override fun onDisableDeveloperModeTapped() {
        userActionTracker.userPerformedAction(metadata, path + ".DisableDeveloperMode", UserActionVerb.TAPPED)
        original.onDisableDeveloperModeTapped()
    }
}
