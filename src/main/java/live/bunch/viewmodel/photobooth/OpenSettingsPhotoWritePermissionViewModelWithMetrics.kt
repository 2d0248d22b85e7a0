/*
 * Decorates an OpenSettingsPhotoWritePermissionViewModel so it can report screen metadata; if the
 * wrapped object is ScreenMetadataAware, init hands it one snapshot of that metadata.
 */
package live.bunch.viewmodel.photobooth

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class OpenSettingsPhotoWritePermissionViewModelWithMetrics(
    private val original: OpenSettingsPhotoWritePermissionViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : OpenSettingsPhotoWritePermissionViewModel,
    ScreenMetadataProvider {
    /**
     * Keep above init, which reads metadata and so this path; below it, path would still be null
     * during construction.
     */
    private val path = if (parentPath.isEmpty()) {
        "OpenSettingsPhotoWritePermission"
    } else {
        "$parentPath.OpenSettingsPhotoWritePermission"
    }

    init {
        // If the original view model needs metadata, add it.
        (original as? ScreenMetadataAware)?.let {
            it.metadata = metadata
        }
    }

    /**
     * Parent "Settings" yields current screen "OpenSettingsPhotoWritePermission" and root
     * "Settings"; an empty parent makes both the same name.
     */
    override val metadata: ScreenMetadata get() {
        val segments = path.split(".")
        val currentScreen = segments.last()
        val rootScreen = segments.first()
        return ScreenMetadata(instanceId, currentScreen, rootScreen)
    }
}
