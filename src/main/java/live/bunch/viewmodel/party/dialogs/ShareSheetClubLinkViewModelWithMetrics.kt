/*
 * Decorates a club link share sheet view model with screen metadata, and pushes that metadata into
 * the wrapped model when the model accepts it.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class ShareSheetClubLinkViewModelWithMetrics(
    private val original: ShareSheetClubLinkViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ShareSheetClubLinkViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "ShareSheetClubLink"; a parent of "A.B" gives
     * "A.B.ShareSheetClubLink", whose metadata uses "ShareSheetClubLink" and "A".
     */
    private val path =
        if (parentPath.isEmpty()) "ShareSheetClubLink" else "$parentPath.ShareSheetClubLink"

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
