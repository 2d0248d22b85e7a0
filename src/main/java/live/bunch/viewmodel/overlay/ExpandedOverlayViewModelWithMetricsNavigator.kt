/*
 * Wraps another ExpandedOverlayViewModel.Navigator so each expanded-overlay navigation is first
 * recorded by the forward-navigation tracker, then handed to the wrapped navigator.
 */
package live.bunch.viewmodel.overlay

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ExpandedOverlayViewModelWithMetricsNavigator(
        private val original: ExpandedOverlayViewModel.Navigator,
        private val forwardNavigationTracker: ForwardNavigationTracker
): ExpandedOverlayViewModel.Navigator {

    /**
     * The tracker is called before delegating, and let discards its return value, so the wrapped
     * navigator's result comes back unchanged.
     */
    override suspend fun navigateToExpandedOverlay(): NavigationResult<Unit> =
            forwardNavigationTracker.navigatingTo("ExpandedOverlay")
                    .let { original.navigateToExpandedOverlay() }
}
