/*
 * Wraps a String flow and forwards each upstream value through InviterNameFlowCollector to the
 * collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InviterNameFlow(private val upstream: Flow<String>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(InviterNameFlowCollector(collector))
    }
}
