/*
 * Holds the per-value mapping for RewardStatusIllustrationFlow, which always emits a real drawable
 * id and never 0.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.rewards.RewardStatus
import live.bunch.unicorn.R

class RewardStatusIllustrationCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value
            ?.let { it as RewardStatus? }
            ?.let {
                // Claimable and Claimed have their own art; any other status, and a null status
                // through the elvis, falls back to illustration_weekly_reward, the plain weekly
                // picture.
                when (it) {
                    RewardStatus.Claimable -> R.drawable.illustration_weekly_reward_claimable
                    RewardStatus.Claimed -> R.drawable.illustration_weekly_reward_claimed
                    else -> R.drawable.illustration_weekly_reward
                }
            } ?: R.drawable.illustration_weekly_reward)
            .let { collector.emit(it) }
    }
}
