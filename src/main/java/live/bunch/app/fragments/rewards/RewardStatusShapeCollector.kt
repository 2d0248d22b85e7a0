/*
 * Holds the per-value mapping for RewardStatusShapeFlow: Claimable and Claimed each get their own
 * outline drawable, and everything else maps to 0.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.rewards.RewardStatus
import live.bunch.unicorn.R

class RewardStatusShapeCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value
            ?.let { it as RewardStatus? }
            ?.let {
                // Statuses other than Claimable and Claimed yield 0, and the elvis also turns a
                // null status into 0, so every upstream value emits an int.
                when (it) {
                    RewardStatus.Claimable -> R.drawable.shape_reward_weekly_outline
                    RewardStatus.Claimed -> R.drawable.shape_reward_claimed_outline
                    else -> 0
                }
            } ?: 0)
            .let { collector.emit(it) }
    }
}
