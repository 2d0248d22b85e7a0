/*
 * Wraps a String flow. Collection runs the upstream through ExploreTooltipTextCollector, so each
 * value passes to the caller's collector unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExploreTooltipTextFlow(
        private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ExploreTooltipTextCollector(collector))
    }
}
