/*
 * Response body of accountBalance, carrying the account's currency details.
 */
package live.bunch.network.shop

import live.bunch.model.shop.CurrencyDetails

data class AccountBalanceResponse(
    val currencyDetails: CurrencyDetails
)
