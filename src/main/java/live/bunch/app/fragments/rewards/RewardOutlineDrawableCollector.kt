/*
 * Forwards one outline drawable id for each source value, after casting the value to Boolean.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.R

class RewardOutlineDrawableCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val enabled = value as Boolean
        // True picks the claimed outline and false picks the daily outline.
        val drawable = if (enabled) R.drawable.shape_reward_claimed_outline
        else R.drawable.shape_reward_daily_outline
        collector.emit(drawable)
    }
}
