/*
 * Four item states, the same names that open PurchaseTransactionState, without RESTORED, FAILED or
 * CANCELLED.
 */
package live.bunch.model.shop

enum class PurchaseStatus { FOR_SALE, PURCHASING, DEFERRED, PURCHASED }
