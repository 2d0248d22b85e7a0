/*
 * Wraps a String flow and relays every upstream value to the caller's collector through
 * ClubNameFlowCollector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubNameFlow(private val upstream: Flow<String>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ClubNameFlowCollector(collector))
    }
}
