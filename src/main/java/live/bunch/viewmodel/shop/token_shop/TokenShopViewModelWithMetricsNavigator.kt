/*
 * Wraps another Navigator so each call first reports a forward navigation, then delegates and
 * returns the wrapped result unchanged.
 */
package live.bunch.viewmodel.shop.token_shop

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel.Navigator
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel.Source

class TokenShopViewModelWithMetricsNavigator(
	private val original: Navigator,
	private val forwardNavigationTracker: ForwardNavigationTracker
) : Navigator {
	override suspend fun navigateToTokenShop(
		source: Source
	): NavigationResult<Boolean> {
		// Tracking runs before the suspending call, so it is recorded even if navigation throws.
		forwardNavigationTracker.navigatingTo("TokenShop")
		return original.navigateToTokenShop(source)
	}
}
