/*
 * Declares the pending-approval screen: a confirm tap, and a navigator that opens it for one shop
 * item and suspends for a Unit result.
 */
package live.bunch.viewmodel.shop

import live.bunch.model.shop.ShopItemId
import live.bunch.viewmodel.navigation.NavigationResult

interface PurchasePendingApprovalViewModel {
    fun onConfirmTapped()

    interface Navigator {
        suspend fun navigateToPurchasePendingApproval(id: ShopItemId): NavigationResult<Unit>
    }
}
