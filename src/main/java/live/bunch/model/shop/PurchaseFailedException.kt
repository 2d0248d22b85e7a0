/*
 * An exception carrying a PurchaseFailedReason; its message is that reason's toString text.
 */
package live.bunch.model.shop

class PurchaseFailedException(val reason: PurchaseFailedReason) : Exception(reason.toString())
