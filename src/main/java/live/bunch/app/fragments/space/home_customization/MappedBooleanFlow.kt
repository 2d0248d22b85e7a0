/*
 * Collects the upstream flow through a MappedFlowCollector that wraps the downstream Boolean
 * collector.
 */
package live.bunch.app.fragments.space.home_customization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedFlowCollector(collector))
    }
}
