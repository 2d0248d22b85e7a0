/*
 * Wraps any flow so that each of its emissions arrives as 0; every collect collects the upstream
 * anew.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarAlwaysZeroFlow(private val upstream: Flow<*>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(TopBarAlwaysZeroCollector<Any?>(collector))
    }
}
