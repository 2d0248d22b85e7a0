/*
 * Turns a nullable reward flow into earned point counts by routing each upstream value through a
 * PointsEarnedCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.Reward

internal class PointsEarnedFlow(private val upstream: Flow<Reward?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(PointsEarnedCollector(collector))
    }
}
