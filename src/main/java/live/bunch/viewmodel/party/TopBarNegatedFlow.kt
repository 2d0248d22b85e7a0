/*
 * Inverts every value of a Boolean flow, which contextInfoVisibleFlow uses to turn loading-screen
 * visibility into context visibility.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarNegatedFlow(private val upstream: Flow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TopBarNegatedCollector<Any?>(collector))
    }
}
