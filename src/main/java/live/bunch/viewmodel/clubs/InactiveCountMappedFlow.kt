/*
 * Wraps a Flow<Any?> as Flow<Int>; each collect calls upstream collect via
 * InactiveCountMappedCollector, which converts every value.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InactiveCountMappedFlow(private val upstream: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(InactiveCountMappedCollector(collector))
    }
}
