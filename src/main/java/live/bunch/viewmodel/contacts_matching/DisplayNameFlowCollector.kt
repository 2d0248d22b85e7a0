/*
 * Forwards each emitted value to a String collector after casting it; a non-String value throws
 * ClassCastException.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

class DisplayNameFlowCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }

}
