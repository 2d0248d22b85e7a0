/*
 * Decorates a space link share sheet view model with screen metadata, and pushes that metadata
 * into the wrapped model when the model accepts it.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class ShareSheetSpaceLinkViewModelWithMetrics(
    private val original: ShareSheetSpaceLinkViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ShareSheetSpaceLinkViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "ShareSheetSpaceLink"; a parent of "A.B" gives
     * "A.B.ShareSheetSpaceLink", whose metadata uses "ShareSheetSpaceLink" and "A".
     */
    private val path =
        if (parentPath.isEmpty()) "ShareSheetSpaceLink" else "$parentPath.ShareSheetSpaceLink"

    /**
     * path is declared above this block, so it is already set when metadata reads it.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override val metadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )
}
