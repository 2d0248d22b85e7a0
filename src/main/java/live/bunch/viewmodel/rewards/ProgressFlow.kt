/*
 * Maps a flow of nullable rewards to their progress by collecting the upstream through a
 * ProgressCollector, which forwards each value's progress downstream.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardProgress

internal class ProgressFlow(private val upstream: Flow<Reward?>) :
    Flow<RewardProgress?> {
    override suspend fun collect(collector: FlowCollector<RewardProgress?>) {
        upstream.collect(
            ProgressCollector(
                collector
            )
        )
    }
}
