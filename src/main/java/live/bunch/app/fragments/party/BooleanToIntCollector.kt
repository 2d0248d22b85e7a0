/*
 * Casts each value to Boolean and forwards 1 for true, 0 for false.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

class BooleanToIntCollector<T>(private val downstream: FlowCollector<Int>): FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(if (value as Boolean) 1 else 0)
}
