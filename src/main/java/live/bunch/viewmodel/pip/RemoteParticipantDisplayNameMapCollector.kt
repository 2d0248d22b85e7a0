/*
 * Forwards each upstream value to a String collector after casting it; null or any non-String
 * value throws.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

class RemoteParticipantDisplayNameMapCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
