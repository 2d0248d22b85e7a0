/*
 * Pairs a shop item id with its transaction state; as a data class, equality compares both fields.
 */
package live.bunch.model.shop

data class PurchaseTransaction(
	val id: ShopItemId,
	val state: PurchaseTransactionState
)
