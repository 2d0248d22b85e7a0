/*
 * Casts each value to Number and forwards toInt(), so 9L emits 9 and 2.5 emits 2.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class InactiveCountMappedCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt())
    }
}
