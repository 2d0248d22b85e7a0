/*
 * Inverts each Boolean before passing it on; a null or non-Boolean value throws on the cast.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TopBarNegatedCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val typed = value as Boolean
        val transformed = !typed
        downstream.emit(transformed)
    }
}
