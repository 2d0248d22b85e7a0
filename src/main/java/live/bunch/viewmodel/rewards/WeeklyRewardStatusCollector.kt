/*
 * Forwards each RewardStatus to the wrapped collector unchanged and in order, suspending until the
 * downstream emit returns.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

class WeeklyRewardStatusCollector(private val collector: FlowCollector<RewardStatus>) : FlowCollector<RewardStatus> {
    override suspend fun emit(value: RewardStatus) {
        collector.emit(value)
    }
}
