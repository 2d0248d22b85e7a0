/*
 * Views a Flow<Any?> as Flow<ClubIcon>; each collect call collects upstream with
 * ClubIconMappedCollector casting every emitted value.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubIconMappedFlow(private val upstream: Flow<Any?>) : Flow<ClubIcon> {
    override suspend fun collect(collector: FlowCollector<ClubIcon>) {
        upstream.collect(ClubIconMappedCollector(collector))
    }
}
