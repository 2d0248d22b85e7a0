/*
 * Maps a RewardStatus flow to color ints; each collect call collects the source and converts every
 * value through RewardsColorFlowCollector using the fragment's context.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

class RewardsColorFlow(
    private val source: Flow<RewardStatus?>,
    private val fragment: RewardsFragment,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(RewardsColorFlowCollector(collector, fragment))
    }
}
