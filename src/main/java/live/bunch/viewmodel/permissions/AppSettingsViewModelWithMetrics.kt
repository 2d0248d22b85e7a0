/*
 * Decorates an AppSettingsViewModel with screen metadata built from a dotted path under its
 * parent.
 */
package live.bunch.viewmodel.permissions

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class AppSettingsViewModelWithMetrics(
    private val original: AppSettingsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : AppSettingsViewModel,
    ScreenMetadataProvider {
    /**
     * Must stay above the init block: initializers run in order, and init reads metadata, which
     * splits this path, so moved below it would still be null there.
     */
    private val path = if (parentPath.isEmpty()) {
        "AppSettings"
    } else {
        "$parentPath.AppSettings"
    }

    init {
        // If the original view model needs metadata, add it.
        (original as? ScreenMetadataAware)?.let {
            it.metadata = metadata
        }
    }

    /**
     * Rebuilt on each read; parent "Party" gives current screen "AppSettings" and root "Party", an
     * empty parent makes both "AppSettings".
     */
    override val metadata: ScreenMetadata get() {
        val segments = path.split(".")
        val currentScreen = segments.last()
        val rootScreen = segments.first()
        return ScreenMetadata(instanceId, currentScreen, rootScreen)
    }
}
