/*
 * Wraps a parental controls navigator so that each navigation first reports the "ParentalControls"
 * screen name to the forward navigation tracker and then delegates.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker

class ParentalControlsViewModelWithMetricsNavigator(
    private val original: ParentalControlsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ParentalControlsViewModel.Navigator {

    override fun navigateToParentalControls() {
        forwardNavigationTracker.navigatingTo("ParentalControls")
        original.navigateToParentalControls()
    }
}
