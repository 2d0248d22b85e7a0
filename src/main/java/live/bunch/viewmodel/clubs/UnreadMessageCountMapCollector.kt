/*
 * Converts each upstream number to an Int before forwarding it, so 3L becomes 3 and 2.9 becomes 2.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountMapCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null or a non-number throws here instead of being emitted.
        collector.emit((value as Number).toInt())
    }
}
