/*
 * Maps a nullable RewardProgress flow to display strings; each collect call collects the source
 * and formats every value through RewardsProgressTextFlowCollector.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardProgress

class RewardsProgressTextFlow(
    private val source: Flow<RewardProgress?>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(RewardsProgressTextFlowCollector(collector))
    }
}
