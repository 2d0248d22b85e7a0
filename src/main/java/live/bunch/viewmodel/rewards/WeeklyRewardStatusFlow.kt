/*
 * Wraps an upstream RewardStatus flow; each collect call collects it afresh and hands every value
 * to a WeeklyRewardStatusCollector wrapping the caller.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

class WeeklyRewardStatusFlow(private val flow: Flow<RewardStatus>) : Flow<RewardStatus> {
    override suspend fun collect(collector: FlowCollector<RewardStatus>) {
        flow.collect(WeeklyRewardStatusCollector(collector))
    }
}
