/*
 * Exposes the upstream as a nullable RewardProgress flow, and each collect routes values through
 * WeeklyRewardProgressCollector, so nulls reach the downstream collector while values of other
 * types throw.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.rewards.RewardProgress

/**
 * Maps the upstream values behind WeeklyRewardViewModelWithMetrics.progress to RewardProgress.
 */
class WeeklyRewardProgressFlow(
    private val upstream: Flow<Any?>
) : Flow<RewardProgress?> {
    override suspend fun collect(collector: FlowCollector<RewardProgress?>) {
        upstream.collect(WeeklyRewardProgressCollector(collector))
    }
}
