/*
 * Forwards each upstream value cast to String?; null passes through, a non-String value throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class CurrentActivityNameCollector(private val downstream: FlowCollector<String?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as String?)
    }
}
