/*
 * Tells how an item is priced: by a ShopItemSKU or by a CurrencyDetails token cost.
 */
package live.bunch.model.shop

sealed class PurchaseDetails {
	class Sku(val sku: ShopItemSKU) : PurchaseDetails()
	class TokenCost(val tokenCost: CurrencyDetails) : PurchaseDetails()
}
