/*
 * Wraps a BunchTwitterViewModel with screen metadata. The constructor extends parentPath into a
 * dotted path and builds one ScreenMetadata from it. It exposes that metadata and also sets it on
 * the wrapped view model when that view model is ScreenMetadataAware.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class BunchTwitterViewModelWithMetrics(
    private val original: BunchTwitterViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : BunchTwitterViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) {
        "BunchTwitter"
    } else {
        "$parentPath.BunchTwitter"
    }

    /**
     * Example: parentPath "Home.Settings" becomes "Home.Settings.BunchTwitter", so the second
     * argument is "BunchTwitter" and the third is "Home". An empty parentPath gives "BunchTwitter"
     * for both.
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
