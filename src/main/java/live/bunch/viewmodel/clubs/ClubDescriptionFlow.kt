/*
 * Wraps a nullable-String flow so that each collection forwards every upstream value, unchanged,
 * through ClubDescriptionFlowCollector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubDescriptionFlow(private val upstream: Flow<String?>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ClubDescriptionFlowCollector(collector))
    }
}
