/*
 * Prices a shop item either as a currency amount or in tokens.
 */
package live.bunch.model.shop

import live.bunch.model.CurrencyAmount

sealed class ShopItemPrice {
    data class CashPrice(val price: CurrencyAmount): ShopItemPrice()

    data class TokenPrice(val price: Int): ShopItemPrice()
}
