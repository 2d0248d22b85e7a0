/*
 * Each call to collect starts its own upstream collection and wraps the downstream collector in
 * WeeklyRewardIsClaimedCollector, so every value is cast first.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream values behind WeeklyRewardViewModelWithMetrics.isClaimed to Boolean.
 */
class WeeklyRewardIsClaimedFlow(
    private val upstream: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WeeklyRewardIsClaimedCollector(collector))
    }
}
