/*
 * Converts each emitted value, which must be an Int, to text downstream.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

class IntToStringCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {

    override suspend fun emit(value: T) = downstream.emit((value as Int).toString())
}
