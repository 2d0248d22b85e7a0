/*
 * Decorates a search navigator so that each navigation to video search is first reported to the
 * forward-navigation tracker and then delegated unchanged.
 */
package live.bunch.viewmodel.youtube

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.viewmodel.navigation.NavigationResult

internal class YouTubeVideoSearchViewModelWithMetricsNavigator(
    private val original: YouTubeVideoSearchViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : YouTubeVideoSearchViewModel.Navigator {
    override suspend fun navigateToYouTubeVideoSearch(): NavigationResult<YouTubeVideoId> {
        // The tracker is called before delegating, so the attempt is recorded even if the
        // navigation then fails or is cancelled.
        forwardNavigationTracker.navigatingTo("YouTubeVideoSearch")
        return original.navigateToYouTubeVideoSearch()
    }
}
