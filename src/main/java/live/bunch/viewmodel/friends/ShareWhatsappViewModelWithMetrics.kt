/*
 * Wraps a ShareWhatsappViewModel to give it screen metadata for metrics, built from the instance
 * id and a dotted path under the parent screen.
 */
package live.bunch.viewmodel.friends

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class ShareWhatsappViewModelWithMetrics (
    private val original: ShareWhatsappViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ShareWhatsappViewModel, ScreenMetadataProvider {

    /**
     * Gives "ShareWhatsapp" for an empty parent, and "Friends.ShareWhatsapp" for parentPath
     * "Friends".
     */
    private val path: String = if (parentPath.isEmpty()) { "ShareWhatsapp" } else { "$parentPath.ShareWhatsapp" }

    /**
     * Rebuilt on every read. For "A.B.ShareWhatsapp" it passes "ShareWhatsapp" (last segment) and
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
