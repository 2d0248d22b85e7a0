/*
 * Replaces every upstream value with 0, so only the timing of emissions reaches downstream.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TopBarAlwaysZeroCollector<T>(private val downstream: FlowCollector<Int?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val transformed = 0
        downstream.emit(transformed)
    }
}
