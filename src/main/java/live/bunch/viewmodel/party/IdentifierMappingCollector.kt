/*
 * Hands every RtcUserId it receives to the wrapped collector unchanged, one call for each value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.RtcUserId

class IdentifierMappingCollector(private val collector: FlowCollector<RtcUserId>) : FlowCollector<RtcUserId> {
    override suspend fun emit(value: RtcUserId) {
        collector.emit(value)
    }
}
