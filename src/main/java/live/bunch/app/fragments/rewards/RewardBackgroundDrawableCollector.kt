/*
 * Forwards one background drawable id for each source value, after casting the value to Boolean.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.R

class RewardBackgroundDrawableCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val enabled = value as Boolean
        // True gives the claimed background and false gives the daily reward illustration.
        val drawable = if (enabled) R.drawable.shape_reward_claimed_background
        else R.drawable.illustration_daily_reward_background
        collector.emit(drawable)
    }
}
