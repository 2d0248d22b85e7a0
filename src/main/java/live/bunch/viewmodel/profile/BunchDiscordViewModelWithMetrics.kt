/*
 * Wraps a BunchDiscordViewModel to give it screen metadata. The constructor builds a dotted path
 * from parentPath and turns that path into one ScreenMetadata. The wrapper exposes it as metadata
 * and also assigns it to the wrapped view model when that one is ScreenMetadataAware.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class BunchDiscordViewModelWithMetrics(
    private val original: BunchDiscordViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : BunchDiscordViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) {
        "BunchDiscord"
    } else {
        "$parentPath.BunchDiscord"
    }

    /**
     * Example: parentPath "Profile.Edit" gives path "Profile.Edit.BunchDiscord", so the second
     * argument is "BunchDiscord" and the third is "Profile". An empty parentPath makes both
     * "BunchDiscord".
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
