/*
 * Wraps a BunchInstagramViewModel with screen metadata. It derives a dotted path from parentPath
 * and builds one ScreenMetadata from that path. It exposes that metadata itself and hands the same
 * object to the wrapped view model if it implements ScreenMetadataAware.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class BunchInstagramViewModelWithMetrics(
    private val original: BunchInstagramViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : BunchInstagramViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) {
        "BunchInstagram"
    } else {
        "$parentPath.BunchInstagram"
    }

    /**
     * Example: parentPath "Home.Profile" yields "Home.Profile.BunchInstagram", giving
     * "BunchInstagram" as the second argument and "Home" as the third. An empty parentPath yields
     * "BunchInstagram" for both.
     */
    private val screenMetaData = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )

    override val metadata: ScreenMetadata = screenMetaData

    init {
        (original as? ScreenMetadataAware)?.also {
            it.metadata = screenMetaData
        }
    }

}
