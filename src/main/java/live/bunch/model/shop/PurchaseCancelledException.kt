/*
 * Exception with the fixed message "Purchase Cancelled" and no other data.
 */
package live.bunch.model.shop

class PurchaseCancelledException : Exception("Purchase Cancelled")
