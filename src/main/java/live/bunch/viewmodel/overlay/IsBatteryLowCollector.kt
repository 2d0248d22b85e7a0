/*
 * Casts each emitted value to Boolean and forwards it to the wrapped collector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

class IsBatteryLowCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Boolean value makes this cast throw.
        downstream.emit(value as Boolean)
    }
}
