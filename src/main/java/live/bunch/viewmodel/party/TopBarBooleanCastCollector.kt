/*
 * Passes each value on as a Boolean; a null or non-Boolean value throws on the cast.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TopBarBooleanCastCollector<T>(private val downstream: FlowCollector<Boolean?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val transformed = value as Boolean
        downstream.emit(transformed)
    }
}
