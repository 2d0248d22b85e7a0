/*
 * Emits each upstream Number as an Int via toInt, so 2.9 becomes 2; a non-Number value throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class UnreadChatsCountFlowCollector(private val collector: FlowCollector<Int>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(
        (value as Number).toInt()
    )
}
