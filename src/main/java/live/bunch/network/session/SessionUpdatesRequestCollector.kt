package live.bunch.network.session

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.session.v2.StreamSessionUpdatesRequest
import live.bunch.network.toProto

// Converts each outgoing model request into its proto form before passing it on.
class SessionUpdatesRequestCollector<T>(
    private val collector: FlowCollector<StreamSessionUpdatesRequest>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes every value is a SessionUpdateRequest; anything else throws
        // ClassCastException during collection.
        collector.emit((value as SessionUpdateRequest).toProto())
    }
}
