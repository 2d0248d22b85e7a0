/*
 * Decorates a privacy policy navigator so that each navigation is also reported for metrics.
 */
package live.bunch.viewmodel.youtube

import live.bunch.metrics.ForwardNavigationTracker

class YouTubePrivacyPolicyViewModelWithMetricsNavigator(
    private val original: YouTubePrivacyPolicyViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
): YouTubePrivacyPolicyViewModel.Navigator {

    override fun navigateToYouTubePrivacyPolicy() {
        // The tracker is told the target name before the wrapped navigator is called, so it
        // records the move ahead of the actual navigation.
        forwardNavigationTracker.navigatingTo("YouTubePrivacyPolicy")
        original.navigateToYouTubePrivacyPolicy()
    }
}
