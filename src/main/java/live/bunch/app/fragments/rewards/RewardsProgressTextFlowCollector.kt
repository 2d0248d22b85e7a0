/*
 * Formats a reward progress as earned over required points, for example 40 and 100 give "40 /
 * 100".
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardProgress

class RewardsProgressTextFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<RewardProgress?> {

    override suspend fun emit(value: RewardProgress?) {
        // A null progress or null point fields make that side read "null", so null input yields
        // "null / null".
        val earned = value?.pointsEarned?.amount
        val required = value?.pointsRequired?.amount
        val callback = "$earned / $required"
        collector.emit(callback)
    }
}
