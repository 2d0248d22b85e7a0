/*
 * Filters an upstream boolean flow down to its true values by collecting it through
 * TrueOnlyCollector.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TrueOnlyFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = upstream.collect(TrueOnlyCollector(collector))
}
