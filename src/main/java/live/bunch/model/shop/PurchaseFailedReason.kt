/*
 * Failure cause per store: an App Store StoreKit integer code, or Play Store error text.
 */
package live.bunch.model.shop

sealed class PurchaseFailedReason {
	data class AppStore(val storeKitErrorCode: Int) : PurchaseFailedReason()
	data class PlayStore(val errorInfo: String) : PurchaseFailedReason()
}
