/*
 * Forwards each emitted value to the wrapped Timestamp collector after casting it; any
 * non-Timestamp value throws ClassCastException.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class LastSeenFlowCollector<T>(
    private val collector: FlowCollector<Timestamp>,
) : FlowCollector<T> {
    @Suppress("UnhandledException", "UNCHECKED_CAST")
    override suspend fun emit(value: T) =
        collector.emit(value as Timestamp)
}
