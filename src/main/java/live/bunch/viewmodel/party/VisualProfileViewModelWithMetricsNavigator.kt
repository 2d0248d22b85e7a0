/*
 * Wraps a VisualProfileViewModel.Navigator so that each navigation first reports the VisualProfile
 * destination to the tracker and then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ForwardNavigationTracker

class VisualProfileViewModelWithMetricsNavigator(
    private val original: VisualProfileViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : VisualProfileViewModel.Navigator {
    override suspend fun navigateToVisualProfile() {
        forwardNavigationTracker.navigatingTo("VisualProfile")
        original.navigateToVisualProfile()
    }
}
