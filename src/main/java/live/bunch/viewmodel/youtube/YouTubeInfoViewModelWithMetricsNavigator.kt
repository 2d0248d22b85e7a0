/*
 * Reports a forward navigation to the info screen to the tracker before delegating, then returns
 * the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.youtube

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class YouTubeInfoViewModelWithMetricsNavigator(
    private val original: YouTubeInfoViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : YouTubeInfoViewModel.Navigator {

    override suspend fun navigateToYouTubeInfo(): NavigationResult<YouTubeInfoViewModel.Choice> {
        forwardNavigationTracker.navigatingTo("YouTubeInfo")
        return original.navigateToYouTubeInfo()
    }
}
