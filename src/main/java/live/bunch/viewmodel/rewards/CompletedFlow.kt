/*
 * Turns a nullable reward flow into completion flags by routing each upstream value through a
 * CompletedCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.Reward

internal class CompletedFlow(private val upstream: Flow<Reward?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CompletedCollector(collector))
    }
}
