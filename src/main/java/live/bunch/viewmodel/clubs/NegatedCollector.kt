/*
 * Inverts each Boolean it receives and forwards the result, so true becomes false and false
 * becomes true.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class NegatedCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val boolean = value as Boolean
        downstream.emit(!boolean)
    }
}
