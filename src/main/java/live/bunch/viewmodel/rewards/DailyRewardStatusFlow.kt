/*
 * Exposes a RewardStatus flow; every collect collects upstream through a new
 * DailyRewardStatusCollector, so collection ends when upstream completes or throws.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

class DailyRewardStatusFlow(
    private val upstream: Flow<RewardStatus>
) : Flow<RewardStatus> {
    override suspend fun collect(collector: FlowCollector<RewardStatus>) {
        upstream.collect(DailyRewardStatusCollector(collector))
    }
}
