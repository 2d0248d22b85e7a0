/*
 * Decorates a BunchTwitter navigator: each navigateToBunchTwitter call first reports
 * "BunchTwitter" to the forward navigation tracker, then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker

class BunchTwitterViewModelWithMetricsNavigator(
    private val original: BunchTwitterViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
): BunchTwitterViewModel.Navigator {
    override fun navigateToBunchTwitter() {
        forwardNavigationTracker.navigatingTo("BunchTwitter")
        original.navigateToBunchTwitter()
    }
}
