/*
 * Wraps a ShareFBMessengerViewModel to give it screen metadata for metrics, built from the
 * instance id and a dotted path under the parent screen.
 */
package live.bunch.viewmodel.friends

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class ShareFBMessengerViewModelWithMetrics (
    private val original: ShareFBMessengerViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ShareFBMessengerViewModel, ScreenMetadataProvider {

    /**
     * Gives "ShareFBMessenger" for an empty parent, and "Friends.ShareFBMessenger" for parentPath
     * "Friends".
     */
    private val path: String = if (parentPath.isEmpty()) { "ShareFBMessenger" } else { "$parentPath.ShareFBMessenger" }

    /**
     * Rebuilt on every read. For "A.B.ShareFBMessenger" it passes "ShareFBMessenger" (last
     * segment) and "A" (first segment).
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
