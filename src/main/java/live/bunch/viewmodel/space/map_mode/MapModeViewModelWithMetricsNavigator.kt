/*
 * Decorates a map-mode navigator so each navigation is first recorded with the forward navigation
 * tracker under the fixed name "MapMode", then delegated unchanged.
 */
package live.bunch.viewmodel.space.map_mode

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.space.SpaceId

class MapModeViewModelWithMetricsNavigator(
    private val original: MapModeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : MapModeViewModel.Navigator {
    override suspend fun navigateToMapMode(spaceId: SpaceId) {
        forwardNavigationTracker.navigatingTo("MapMode")
        return original.navigateToMapMode(spaceId)
    }
}
