/*
 * Decorates a shop navigator so that each navigateToShop call first reports "Shop" to the forward
 * navigation tracker and then delegates.
 */
package live.bunch.viewmodel.shop

import live.bunch.metrics.ForwardNavigationTracker

class ShopViewModelWithMetricsNavigator(
    private val original: ShopViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ShopViewModel.Navigator {
    override fun navigateToShop() {
        forwardNavigationTracker.navigatingTo(
            "Shop"
        )
        original.navigateToShop()
    }
}
