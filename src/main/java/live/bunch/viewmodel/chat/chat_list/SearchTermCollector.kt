/*
 * Casts each upstream value to String before passing it to the wrapped collector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

internal class SearchTermCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-String value throws, which stops collection.
        collector.emit(value as String)
    }
}
