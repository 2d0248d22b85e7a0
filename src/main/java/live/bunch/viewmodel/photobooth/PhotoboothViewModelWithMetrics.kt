/*
 * Decorates a PhotoboothViewModel with metrics: it builds screen metadata from its dotted path,
 * pushes that metadata into a ScreenMetadataAware wrapped object during init, and forwards both
 * callbacks, logging a tap event only for back.
 */
package live.bunch.viewmodel.photobooth

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class PhotoboothViewModelWithMetrics(
    private val original: PhotoboothViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : PhotoboothViewModel,
    ScreenMetadataProvider {
    /**
     * Must precede init, whose metadata read splits this path.
     */
    private val path = if (parentPath.isEmpty()) {
        "Photobooth"
    } else {
        "$parentPath.Photobooth"
    }

    init {
        // If the original view model needs metadata, add it.
        (original as? ScreenMetadataAware)?.let {
            it.metadata = metadata
        }
    }

    override val metadata: ScreenMetadata get() {
        val segments = path.split(".")
        val currentScreen = segments.last()
        val rootScreen = segments.first()
        return ScreenMetadata(instanceId, currentScreen, rootScreen)
    }

    /**
     * Forwarded with no tracking event.
     */
    override fun onReadyForUnity() {
        original.onReadyForUnity()
    }

    override fun onBackTapped() {
        // Logged before delegating, with the action name under this screen's path, for example
        // "Photobooth.Back" when the parent path is empty.
        userActionTracker.userPerformedAction(metadata, "$path.Back", UserActionVerb.TAPPED)
        original.onBackTapped()
    }
}
