/*
 * Decorates a feature-request navigator so that each forward navigation is recorded before the
 * wrapped navigator runs.
 */
package live.bunch.viewmodel.feedback

import live.bunch.metrics.ForwardNavigationTracker

internal class FeatureRequestViewModelWithMetricsNavigator(
        private val original: FeatureRequestViewModel.Navigator,
        private val forwardNavigationTracker: ForwardNavigationTracker
)  : FeatureRequestViewModel.Navigator {
    override fun navigateToFeatureRequest() {
        // The tracker is called first, so the event is recorded even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("FeatureRequest")
        original.navigateToFeatureRequest()
    }

}
