/*
 * Wraps a clubs-access view model: its url is re-exposed through a forwarding flow, and a wrapped
 * model that accepts metadata receives it once, at construction.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class ClubsAccessViewModelWithMetrics(
    private val original: ClubsAccessViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ClubsAccessViewModel,
    ScreenMetadataProvider {
    override val url by lazy { ClubsAccessUrlFlow(original.url) }
    /**
     * An empty parentPath gives "ClubsAccess", so the metadata's first and last segments are both
     * "ClubsAccess"; parentPath "Home" gives "Home.ClubsAccess", first "Home".
     */
    private val path = if (parentPath.isEmpty()) "ClubsAccess" else "$parentPath.ClubsAccess"

    /**
     * Must stay below path, because the metadata getter reads it.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )
}
