/*
 * Wraps a pending-approval navigator so each navigation is reported to the tracker before the
 * wrapped navigator runs, returning its result unchanged.
 */
package live.bunch.viewmodel.shop

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.shop.ShopItemId
import live.bunch.viewmodel.navigation.NavigationResult

class PurchasePendingApprovalViewModelWithMetricsNavigator(
    private val original: PurchasePendingApprovalViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : PurchasePendingApprovalViewModel.Navigator {
    override suspend fun navigateToPurchasePendingApproval(id: ShopItemId): NavigationResult<Unit> {
        // Logged before the suspending call, so the event is recorded even if navigation never
        // completes.
        forwardNavigationTracker.navigatingTo("PurchasePendingApproval")
        return original.navigateToPurchasePendingApproval(id)
    }
}
