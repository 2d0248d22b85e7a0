/*
 * Wraps an AppStoreViewModel to supply screen metadata for metrics. It builds a dotted path by
 * appending AppStore to the parent path, and at construction it pushes that metadata into the
 * wrapped object if that object accepts it.
 */
package live.bunch.viewmodel.game

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class AppStoreViewModelWithMetrics(
    private val original: AppStoreViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : AppStoreViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "AppStore" else "$parentPath.AppStore"

    /**
     * This runs after path is initialised because path is declared above it, and moving path below
     * would make the getter read null.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on every read. With parent "Home.Games" the path is "Home.Games.AppStore", which
     * passes the last segment "AppStore" and the first segment "Home".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

}
