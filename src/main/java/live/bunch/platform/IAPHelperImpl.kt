package live.bunch.platform

import com.android.billingclient.api.Purchase
import live.bunch.model.shop.PurchaseFailedException
import live.bunch.model.shop.PurchaseFailedReason
import live.bunch.model.shop.PurchaseTransactionState

/**
 * Maps a billing Purchase.PurchaseState int, where PENDING becomes DEFERRED and any state other
 * than PURCHASED or PENDING is treated as FAILED.
 */
private fun Int.toPurchaseTransactionState(): PurchaseTransactionState {
    return when (this) {
        Purchase.PurchaseState.PURCHASED -> PurchaseTransactionState.PURCHASED
        Purchase.PurchaseState.PENDING -> PurchaseTransactionState.DEFERRED
        else -> PurchaseTransactionState.FAILED
    }
}

/**
 * Wraps a store message as a PlayStore failure reason.
 */
private fun purchaseFailed(message: String): PurchaseFailedException =
    PurchaseFailedException(PurchaseFailedReason.PlayStore(message))
