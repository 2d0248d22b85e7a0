/*
 * Exception with the fixed message "Purchase Receipt Not Found" and no other data.
 */
package live.bunch.model.shop

class PurchaseReceiptNotFoundException : Exception("Purchase Receipt Not Found")
