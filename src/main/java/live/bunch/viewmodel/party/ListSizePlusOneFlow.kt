/*
 * Exposes an untyped upstream flow as a flow of list sizes plus one, computed by
 * ListSizePlusOneCollector for each value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListSizePlusOneFlow(
    private val upstream: Flow<Any?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ListSizePlusOneCollector(collector))
    }
}
