/*
 * Casts each emitted value to String and forwards it to the wrapped collector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

class DisplayNameCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-String value makes this cast throw, ending the upstream collection.
        downstream.emit(value as String)
    }
}
