/*
 * Decorates a navigator so that each navigation to this screen is reported to the forward
 * navigation tracker before being delegated. The wrapped navigator's result is returned unchanged.
 */
package live.bunch.viewmodel.youtube

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmStopWatchingYouTubeViewModelWithMetricsNavigator(
    private val original: ConfirmStopWatchingYouTubeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmStopWatchingYouTubeViewModel.Navigator {
    override suspend fun navigateToConfirmStopWatchingYouTube(): NavigationResult<Boolean> {
        // The tracker is told before the suspend call, so it is notified even if navigation never
        // completes.
        forwardNavigationTracker.navigatingTo("ConfirmStopWatchingYouTube")
        return original.navigateToConfirmStopWatchingYouTube()
    }
}
