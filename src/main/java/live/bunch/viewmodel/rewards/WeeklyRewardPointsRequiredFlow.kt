/*
 * Builds an Int flow over an untyped upstream, and each collection wraps the downstream collector
 * in WeeklyRewardPointsRequiredCollector, which converts every emitted number.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream values behind WeeklyRewardViewModelWithMetrics.pointsRequired to Int.
 */
class WeeklyRewardPointsRequiredFlow(
    private val upstream: Flow<Any?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(WeeklyRewardPointsRequiredCollector(collector))
    }
}
