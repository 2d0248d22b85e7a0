/*
 * Has only two outcomes, DEFERRED or PURCHASED; failure and cancellation have no value here.
 */
package live.bunch.model.shop

enum class PurchaseResult {
	DEFERRED, PURCHASED
}
