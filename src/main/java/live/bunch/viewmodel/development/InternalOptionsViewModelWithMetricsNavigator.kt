/*
 * Records forward navigation to the internal options screen, then delegates to the wrapped
 * navigator.
 */
package live.bunch.viewmodel.development

import live.bunch.metrics.ForwardNavigationTracker

class InternalOptionsViewModelWithMetricsNavigator(
    private val original: InternalOptionsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : InternalOptionsViewModel.Navigator {
    
    override fun navigateToInternalOptions() {
        // The tracker is notified before the wrapped navigator runs.
        forwardNavigationTracker.navigatingTo("InternalOptions")
        original.navigateToInternalOptions()
    }
}
