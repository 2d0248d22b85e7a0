/*
 * Turns a nullable reward flow into required point counts by routing each upstream value through a
 * PointsRequiredCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.Reward

internal class PointsRequiredFlow(private val upstream: Flow<Reward?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(PointsRequiredCollector(collector))
    }
}
