/*
 * Wraps a space-theme preview navigator: it logs a forward navigation to "ShopSpaceThemePreview",
 * then forwards both arguments and returns the wrapped result unchanged.
 */
package live.bunch.viewmodel.shop.preview

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.shop.ShopItemId
import live.bunch.viewmodel.navigation.NavigationResult

class ShopSpaceThemePreviewViewModelWithMetricsNavigator(
    private val original: ShopSpaceThemePreviewViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ShopSpaceThemePreviewViewModel.Navigator {

    override suspend fun navigateToSpaceThemePreview(
        id: ShopItemId,
        dismissOnPurchase: Boolean
    ): NavigationResult<Unit> {
        // The event is logged before the suspending call starts, so it is recorded even if that
        // call throws or is cancelled.
        forwardNavigationTracker.navigatingTo("ShopSpaceThemePreview")
        return original.navigateToSpaceThemePreview(
            id = id,
            dismissOnPurchase = dismissOnPurchase
        )
    }
}
