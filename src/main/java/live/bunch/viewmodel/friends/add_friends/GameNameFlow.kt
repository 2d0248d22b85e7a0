/*
 * Relays a nullable String flow through a casting collector, forwarding every value, null
 * included, unchanged.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameNameFlow(private val upstream: Flow<String?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(GameNameFlowCollector(collector))
    }
}
