/*
 * Casts each incoming value to Boolean and forwards it to the wrapped Boolean collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsVisibleCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(value as Boolean)
    }
}
