/*
 * Passes each emitted value on to a Boolean collector, casting it to Boolean first; a value of any
 * other type makes the cast throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class HomeSpaceCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as Boolean)
    }
}
