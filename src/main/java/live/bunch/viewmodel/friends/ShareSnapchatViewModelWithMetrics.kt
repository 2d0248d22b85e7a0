/*
 * Wraps a ShareSnapchatViewModel to give it screen metadata for metrics, built from the instance
 * id and a dotted path under the parent screen.
 */
package live.bunch.viewmodel.friends

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class ShareSnapchatViewModelWithMetrics (
    private val original: ShareSnapchatViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ShareSnapchatViewModel, ScreenMetadataProvider {

    /**
     * Gives "ShareSnapchat" for an empty parent, and "Friends.ShareSnapchat" for parentPath
     * "Friends".
     */
    private val path: String = if (parentPath.isEmpty()) { "ShareSnapchat" } else { "$parentPath.ShareSnapchat" }

    /**
     * Rebuilt on every read. For "A.B.ShareSnapchat" it passes "ShareSnapchat" (last segment) and
     * "A" (first segment).
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Runs after path is set, so metadata can read it. Only a ScreenMetadataAware model receives
     * it.
     */
    init { (original as? ScreenMetadataAware)?.setMetadata(metadata) }

}
