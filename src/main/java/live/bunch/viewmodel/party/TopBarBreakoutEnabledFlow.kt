/*
 * Wraps a Space flow so that each Space it emits reaches the collector as a breakout-enabled
 * Boolean.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

class TopBarBreakoutEnabledFlow(
    private val upstream: Flow<Space?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection starts a fresh collection of upstream.
        upstream.collect(TopBarBreakoutEnabledCollector(collector))
    }
}
