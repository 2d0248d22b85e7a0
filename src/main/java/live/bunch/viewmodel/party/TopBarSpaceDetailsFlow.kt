/*
 * Turns a flow of nullable spaces into their details and backs currentSpaceDetailsFlow; each
 * collect re-collects the upstream with a fresh collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceDetails

class TopBarSpaceDetailsFlow(private val upstream: Flow<*>) : Flow<SpaceDetails?> {
    override suspend fun collect(collector: FlowCollector<SpaceDetails?>) {
        upstream.collect(TopBarSpaceDetailsCollector<Any?>(collector))
    }
}
