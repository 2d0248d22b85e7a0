/*
 * Exposes an untyped upstream flow of numbers as booleans, each one checked by
 * SizeAtMostFiveCollector as it arrives.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SizeAtMostFiveFlow(
    private val upstream: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SizeAtMostFiveCollector(collector))
    }
}
