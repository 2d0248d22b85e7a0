/*
 * Maps space details to the name text that the top bar reads through spaceNameFlow.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarSpaceNameFlow(private val upstream: Flow<*>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TopBarSpaceNameCollector<Any?>(collector))
    }
}
