/*
 * Resolves each incoming reward status to a color int and passes it on to the wrapped collector.
 */
package live.bunch.app.fragments.rewards

import androidx.core.content.ContextCompat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus
import live.bunch.palette.R

class RewardStatusColorCollector(
    private val collector: FlowCollector<Int>,
    private val fragment: RewardsFragment,
) : FlowCollector<RewardStatus?> {

    override suspend fun emit(value: RewardStatus?) {
        // requireContext throws if the fragment is not attached, so statuses must only arrive
        // while it is.
        val context = fragment.requireContext()

        // Only the active status is shown in full black; every other status, and none, is dimmed.
        val color = when (value) {
            RewardStatus.ACTIVE -> R.color.black
            else -> R.color.black_50
        }.let {
            // Turns the resource id into an actual color int for the downstream.
            ContextCompat.getColor(context, it)
        }

        collector.emit(color)
    }
}
