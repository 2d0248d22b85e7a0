/*
 * Maps each reward status to a resolved color int and forwards it: in-progress rewards get black,
 * claimed ones a purple from the unicorn module's resources, and unclaimed, unavailable or null
 * statuses get white.
 */
package live.bunch.app.fragments.rewards

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus
import live.bunch.palette.R

class RewardsColorFlowCollector(
    private val collector: FlowCollector<Int>,
    private val fragment: RewardsFragment,
) : FlowCollector<RewardStatus?> {

    override suspend fun emit(value: RewardStatus?) {
        // requireContext throws if the fragment is detached, so statuses must arrive while it is
        // attached.
        val res = fragment.requireContext()

        @ColorRes val id = when (value) {
            RewardStatus.IN_PROGRESS -> R.color.black
            RewardStatus.UNCLAIMED -> R.color.white
            RewardStatus.UNAVAILABLE -> R.color.white
            RewardStatus.CLAIMED -> live.bunch.unicorn.R.color.reward_claimed_purple
            null -> R.color.white
        }
        // Collectors receive the resolved color value, not the resource id.
        val callback = ContextCompat.getColor(res, id)
        collector.emit(callback)
    }
}
