/*
 * Decorates a BunchTikTok navigator: each navigateToBunchTikTok call reports "BunchTikTok" to the
 * forward navigation tracker, then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker

class BunchTikTokViewModelWithMetricsNavigator(
    private val original: BunchTikTokViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
): BunchTikTokViewModel.Navigator {
    override fun navigateToBunchTikTok() {
        forwardNavigationTracker.navigatingTo("BunchTikTok")
        original.navigateToBunchTikTok()
    }
}
