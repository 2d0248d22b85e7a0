/*
 * Turns a stream of nullable reward statuses into color ints by wrapping whatever collector is
 * downstream.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

class RewardStatusColorFlow(
    private val source: Flow<RewardStatus?>,
    private val fragment: RewardsFragment,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call builds its own wrapper, so separate collectors never share one.
        source.collect(RewardStatusColorCollector(collector, fragment))
    }
}
