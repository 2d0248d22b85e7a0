/*
 * Wraps a purchase error navigator so each forward navigation is recorded before it is passed on.
 */
package live.bunch.viewmodel.shop

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class PurchaseErrorViewModelWithMetricsNavigator(
    private val original: PurchaseErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : PurchaseErrorViewModel.Navigator {

    override suspend fun navigateToPurchaseError(): NavigationResult<Boolean> {
        // The tracker is called before the screen opens.
        forwardNavigationTracker.navigatingTo("PurchaseError")
        return original.navigateToPurchaseError()
    }
}
