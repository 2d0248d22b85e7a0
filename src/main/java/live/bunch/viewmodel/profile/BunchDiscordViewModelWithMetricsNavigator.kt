/*
 * Decorates a BunchDiscord navigator: each navigateToBunchDiscord call first reports
 * "BunchDiscord" to the forward navigation tracker, then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker

class BunchDiscordViewModelWithMetricsNavigator(
    private val original: BunchDiscordViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
): BunchDiscordViewModel.Navigator {
    override fun navigateToBunchDiscord() {
        forwardNavigationTracker.navigatingTo("BunchDiscord")
        original.navigateToBunchDiscord()
    }
}
