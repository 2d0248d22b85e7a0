/*
 * Carries an integer currency amount that kotlinx.serialization can encode and decode.
 */
package live.bunch.model.shop

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyDetails(
    val amount: Int,
)
