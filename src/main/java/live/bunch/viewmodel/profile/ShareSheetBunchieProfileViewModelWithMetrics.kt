/*
 * Wraps a share-sheet profile view model so it can supply screen metadata built from its instance
 * id and a dot-separated navigation path.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

internal class ShareSheetBunchieProfileViewModelWithMetrics(
    private val original: ShareSheetBunchieProfileViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ShareSheetBunchieProfileViewModel, ScreenMetadataProvider {
    /**
     * An empty parent makes this the root, so the path is just ShareSheetBunchieProfile, while the
     * parent Home gives Home.ShareSheetBunchieProfile.
     */
    private val path = if (parentPath.isEmpty()) "ShareSheetBunchieProfile" else "${parentPath}.ShareSheetBunchieProfile"

    init {
        // Hand the screen metadata on to the wrapped view model if it wants it
        if(original is ScreenMetadataAware) {
            // This runs during init and the metadata getter reads path, so path must stay declared
            // above this block.
            original.metadata = this.metadata
        }
    }

    // Screen name is the last path segment, the root screen the first
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
}
