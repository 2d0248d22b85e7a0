/*
 * Response of a token purchase, holding the resulting token balance as currency details.
 */
package live.bunch.network.shop

import live.bunch.model.shop.CurrencyDetails

data class PurchaseItemResponse(
    val tokenBalance: CurrencyDetails
)
