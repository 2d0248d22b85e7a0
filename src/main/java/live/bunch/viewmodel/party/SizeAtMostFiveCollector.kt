/*
 * Emits whether each upstream number, taken as an Int, is at most 5: 5 gives true and 6 gives
 * false.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class SizeAtMostFiveCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(((value as Number).toInt()) <= 5)
    }
}
