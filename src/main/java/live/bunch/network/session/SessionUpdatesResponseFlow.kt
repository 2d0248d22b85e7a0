package live.bunch.network.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts the stub's response flow into model responses, dropping any update whose conversion
 * yields null.
 */
class SessionUpdatesResponseFlow<T>(
    private val upstream: Flow<T>
) : Flow<SessionUpdateResponse> {
    override suspend fun collect(collector: FlowCollector<SessionUpdateResponse>) {
        upstream.collect(SessionUpdatesResponseCollector(collector))
    }
}
