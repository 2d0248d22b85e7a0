/*
 * Models a reward's prize as a serializable sealed hierarchy whose one case wraps currency
 * details.
 */
package live.bunch.model.rewards

import kotlinx.serialization.Serializable
import live.bunch.model.shop.CurrencyDetails

@Serializable
sealed class RewardPrize {
    @Serializable
    data class Currency(
        val currency: CurrencyDetails,
    ) : RewardPrize()
}
