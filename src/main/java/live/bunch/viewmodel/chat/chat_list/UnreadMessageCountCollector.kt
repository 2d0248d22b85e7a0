/*
 * Converts each upstream number to an Int and forwards it downstream.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

internal class UnreadMessageCountCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any Number kind is accepted, so 3L becomes 3 and 2.9 becomes 2, while a non-number
        // throws.
        collector.emit((value as Number).toInt())
    }
}
