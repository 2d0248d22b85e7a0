/*
 * Gives a ShareSheetPhotoboothPhotoViewModel screen metadata derived from its dotted path and, in
 * init, passes that metadata to the wrapped object when it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.photobooth

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class ShareSheetPhotoboothPhotoViewModelWithMetrics(
    private val original: ShareSheetPhotoboothPhotoViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ShareSheetPhotoboothPhotoViewModel,
    ScreenMetadataProvider {
    /**
     * Keep above init; metadata reads this path while the object is still being built.
     */
    private val path = if (parentPath.isEmpty()) {
        "ShareSheetPhotoboothPhoto"
    } else {
        "$parentPath.ShareSheetPhotoboothPhoto"
    }

    init {
        // If the original view model needs metadata, add it.
        (original as? ScreenMetadataAware)?.let {
            it.metadata = metadata
        }
    }

    /**
     * With parent "Photobooth", current screen is "ShareSheetPhotoboothPhoto" and root is
     * "Photobooth".
     */
    override val metadata: ScreenMetadata get() {
        val segments = path.split(".")
        val currentScreen = segments.last()
        val rootScreen = segments.first()
        return ScreenMetadata(instanceId, currentScreen, rootScreen)
    }
}
