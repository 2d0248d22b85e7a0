/*
 * Wraps a Boolean flow so that each collection sends the upstream values through
 * RenderVisibleCollector to the caller's collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RenderVisibleFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RenderVisibleCollector(collector))
    }
}
