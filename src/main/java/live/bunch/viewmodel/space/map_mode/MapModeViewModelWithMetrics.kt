/*
 * Decorates a map-mode view model: every call is forwarded to the wrapped instance, and back taps
 * are first reported to the user action tracker with screen metadata derived from a dotted path.
 */
package live.bunch.viewmodel.space.map_mode

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class MapModeViewModelWithMetrics(
    private val original: MapModeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : MapModeViewModel, ScreenMetadataProvider {

    /**
     * A parent path of "Space" gives "Space.MapMode"; an empty one gives just "MapMode".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "MapMode"
    } else {
        "$parentPath.MapMode"
    }

    /**
     * Runs after path is set, which the metadata getter reads; only a wrapped ScreenMetadataAware
     * model receives it.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on each read: "Space.MapMode" gives viewName "MapMode" and flowName "Space".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onReadyForUnity() = original.onReadyForUnity()

    override fun onBackTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Back", UserActionVerb.TAPPED)
        return original.onBackTapped()
    }
}
