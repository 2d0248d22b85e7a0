/*
 * Each collect subscribes to the source through an IdentifierMappingCollector, so the collector
 * gets exactly the identifiers the source emits.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.RtcUserId

class IdentifierMappingFlow(
    private val source: Flow<RtcUserId>
) : Flow<RtcUserId> {
    override suspend fun collect(collector: FlowCollector<RtcUserId>) {
        source.collect(IdentifierMappingCollector(collector))
    }
}
