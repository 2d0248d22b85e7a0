/*
 * Casts each value to Boolean and forwards 0.75f for true, 1.0f for false.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

class BooleanToFloatCollector<T>(private val downstream: FlowCollector<Float>): FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit((if (value as Boolean) 0.75f else 1.0f))
}
