/*
 * Wraps a ShareSheetProfilePictureViewModel by delegation and adds screen metadata built from a
 * dot-separated path. At construction it hands that metadata to the wrapped model if the model is
 * ScreenMetadataAware.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

public class ShareSheetProfilePictureViewModelWithMetrics(
    private val original: ShareSheetProfilePictureViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
):
        ShareSheetProfilePictureViewModel by original,
        ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty())
        "ShareSheetProfilePicture"
    else
        parentPath + ".ShareSheetProfilePicture"

    /**
     * This block must stay below path, because initializers run in source order and the metadata
     * getter reads path.
     */
    init {
        if (original is ScreenMetadataAware){
            original.metadata = metadata
        }
    }
    /**
     * The getter rebuilds the metadata on each read from the segments of path. For example, parent
     * "Home.Profile" gives last "ShareSheetProfilePicture" and first "Home", while an empty parent
     * makes both segments "ShareSheetProfilePicture".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

}
