/*
 * Wraps a BunchTikTokViewModel so that it carries screen metadata. It builds a dotted path from
 * parentPath and derives one ScreenMetadata from that path. It exposes the metadata and copies it
 * into the wrapped view model when that view model is ScreenMetadataAware.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class BunchTikTokViewModelWithMetrics(
    private val original: BunchTikTokViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : BunchTikTokViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) {
        "BunchTikTok"
    } else {
        "$parentPath.BunchTikTok"
    }

    /**
     * Example: parentPath "Feed.Profile" gives "Feed.Profile.BunchTikTok", so the second argument
     * is "BunchTikTok" and the third is "Feed". With an empty parentPath, both are "BunchTikTok".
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
