/*
 * Wraps the downstream collector in WeeklyRewardIsCompletedCollector and adds no buffering of its
 * own, so values reach the collector in upstream order, one at a time.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream values behind WeeklyRewardViewModelWithMetrics.isCompleted to Boolean.
 */
class WeeklyRewardIsCompletedFlow(
    private val upstream: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WeeklyRewardIsCompletedCollector(collector))
    }
}
