/*
 * Adapts an untyped upstream flow into a Boolean flow by sending each collection through
 * WeeklyRewardIsClaimableCollector, which casts every value as it arrives.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream values behind WeeklyRewardViewModelWithMetrics.isClaimable to Boolean.
 */
class WeeklyRewardIsClaimableFlow(
    private val upstream: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WeeklyRewardIsClaimableCollector(collector))
    }
}
