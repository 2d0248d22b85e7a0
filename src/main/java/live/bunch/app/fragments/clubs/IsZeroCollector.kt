/*
 * Emits true for each number whose integer part is zero, so 0.5 gives true, else false.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.FlowCollector

class IsZeroCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt() == 0)
    }
}
