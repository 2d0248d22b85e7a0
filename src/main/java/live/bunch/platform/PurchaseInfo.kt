/*
 * Holds the token, raw Play Billing state and product IDs of one purchase. It is built either from
 * a live Purchase or from a purchase-history record, which has no state and is always taken as
 * PURCHASED.
 */
package live.bunch.platform

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

internal data class PurchaseInfo(
    val token: String,
    val state: Int,
    val productList: List<String>,
) {
    companion object {
        fun fromPurchase(purchase: Purchase) = PurchaseInfo(
            token = purchase.purchaseToken,
            state = purchase.purchaseState,
            productList = purchase.products,
        )

        fun fromPurchaseHistoryRecord(purchase: PurchaseHistoryRecord) = PurchaseInfo(
            token = purchase.purchaseToken,
            state = Purchase.PurchaseState.PURCHASED,
            productList = purchase.products,
        )
    }
}
