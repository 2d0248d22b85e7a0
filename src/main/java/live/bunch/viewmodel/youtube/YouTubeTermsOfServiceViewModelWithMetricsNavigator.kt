/*
 * Decorates a terms-of-service navigator so that each navigation is also reported for metrics.
 */
package live.bunch.viewmodel.youtube

import live.bunch.metrics.ForwardNavigationTracker

class YouTubeTermsOfServiceViewModelWithMetricsNavigator(
    private val original: YouTubeTermsOfServiceViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
): YouTubeTermsOfServiceViewModel.Navigator {

    override fun navigateToYouTubeTermsOfService() {
        // The tracker is told the target name before the wrapped navigator is called, so it
        // records the move ahead of the actual navigation.
        forwardNavigationTracker.navigatingTo("YouTubeTermsOfService")
        original.navigateToYouTubeTermsOfService()
    }
}
