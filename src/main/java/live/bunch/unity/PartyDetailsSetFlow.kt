/*
 * Presents the upstream flow of party lists as a flow of sets; each collect subscribes upstream
 * through PartyDetailsSetCollector, which deduplicates every list.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails

class PartyDetailsSetFlow(private val upstream: Flow<List<PartyDetails>>) : Flow<Set<PartyDetails>> {

    override suspend fun collect(collector: FlowCollector<Set<PartyDetails>>) =
        upstream.collect(PartyDetailsSetCollector(collector))

}
