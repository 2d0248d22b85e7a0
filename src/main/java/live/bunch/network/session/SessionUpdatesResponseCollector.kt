package live.bunch.network.session

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.session.v2.StreamSessionUpdatesResponse
import live.bunch.network.toModel

// Converts incoming proto updates to models, skipping those without a model counterpart.
class SessionUpdatesResponseCollector<T>(
    private val collector: FlowCollector<SessionUpdateResponse>
) : FlowCollector<T> {
    /**
     * Values whose toModel returns null are dropped silently, so the output stream may carry fewer
     * items than the server sent.
     */
    override suspend fun emit(value: T) {
        (value as StreamSessionUpdatesResponse).toModel()?.let {
            collector.emit(it)
        }
    }
}
