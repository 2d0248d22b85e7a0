/*
 * Seven states: PurchaseStatus's four names in the same order, plus RESTORED, FAILED and
 * CANCELLED.
 */
package live.bunch.model.shop

enum class PurchaseTransactionState {
	FOR_SALE, PURCHASING,
	DEFERRED, PURCHASED, RESTORED, FAILED, CANCELLED
}
