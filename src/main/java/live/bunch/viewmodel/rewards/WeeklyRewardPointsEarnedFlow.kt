/*
 * Each collect starts a fresh upstream collection whose values pass through
 * WeeklyRewardPointsEarnedCollector, which narrows any Number to an Int.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream values behind WeeklyRewardViewModelWithMetrics.pointsEarned to Int.
 */
class WeeklyRewardPointsEarnedFlow(
    private val upstream: Flow<Any?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(WeeklyRewardPointsEarnedCollector(collector))
    }
}
