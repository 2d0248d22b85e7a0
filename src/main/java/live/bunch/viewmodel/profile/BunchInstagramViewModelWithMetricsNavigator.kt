/*
 * Decorates a BunchInstagram navigator: every navigateToBunchInstagram call reports
 * "BunchInstagram" to the forward navigation tracker before delegating to the wrapped navigator.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker

class BunchInstagramViewModelWithMetricsNavigator(
    private val original: BunchInstagramViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
): BunchInstagramViewModel.Navigator {
    override fun navigateToBunchInstagram() {
        forwardNavigationTracker.navigatingTo("BunchInstagram")
        original.navigateToBunchInstagram()
    }
}
