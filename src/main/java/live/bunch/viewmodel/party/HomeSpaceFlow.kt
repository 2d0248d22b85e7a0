/*
 * Wraps an upstream Boolean flow: each collect call collects upstream once and passes every value
 * to the caller through HomeSpaceCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeSpaceFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HomeSpaceCollector(collector))
    }
}
