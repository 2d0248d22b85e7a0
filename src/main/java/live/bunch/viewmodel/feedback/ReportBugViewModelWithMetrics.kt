/*
 * Decorates a ReportBugViewModel for metrics: it derives ScreenMetadata from a dotted screen path,
 * pushes it into the wrapped model at construction when that model is ScreenMetadataAware, and
 * relays the wrapped url flow.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.URL

class ReportBugViewModelWithMetrics(
    private val original: ReportBugViewModel, 
    private val userActionTracker: UserActionTracker, 
    private val instanceId: Int, 
    parentPath: String
) : ReportBugViewModel, ScreenMetadataProvider {
    private val path = if (parentPath.isEmpty()) "ReportBug" else "${parentPath}.ReportBug"

    override val url: Flow<URL> 
        by lazy {
            ReportBugViewModelWithMetricsUrlFlow(original.url)
        }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Must stay below the path declaration, because metadata reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
}
