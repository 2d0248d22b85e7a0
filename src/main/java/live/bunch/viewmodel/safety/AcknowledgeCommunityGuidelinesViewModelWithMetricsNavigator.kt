/*
 * Wraps another navigator so that each navigation to the acknowledge screen is first reported to
 * the forward-navigation tracker and then passed on unchanged.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ForwardNavigationTracker

class AcknowledgeCommunityGuidelinesViewModelWithMetricsNavigator(
    private val original: AcknowledgeCommunityGuidelinesViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AcknowledgeCommunityGuidelinesViewModel.Navigator {

    override fun navigateToAcknowledgeCommunityGuidelines() {
        // Tracking runs before the wrapped call, so it still happens if that call throws.
        forwardNavigationTracker.navigatingTo("AcknowledgeCommunityGuidelines")
        original.navigateToAcknowledgeCommunityGuidelines()
    }
}
