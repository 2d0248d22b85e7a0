/*
 * Adapts a flow of model session requests into the proto request flow the stub sends, converting
 * each item while it is being collected.
 */
package live.bunch.network.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.session.v2.StreamSessionUpdatesRequest

class SessionUpdatesRequestFlow(
    private val upstream: Flow<SessionUpdateRequest>
) : Flow<StreamSessionUpdatesRequest> {
    override suspend fun collect(collector: FlowCollector<StreamSessionUpdatesRequest>) {
        upstream.collect(SessionUpdatesRequestCollector(collector))
    }
}
