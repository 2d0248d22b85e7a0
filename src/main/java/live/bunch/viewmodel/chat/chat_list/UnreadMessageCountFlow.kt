/*
 * Gives an Int-typed view of an untyped flow, and each collect sends values through a new
 * UnreadMessageCountCollector for conversion.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnreadMessageCountFlow(
    private val flow: Flow<Any?>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(UnreadMessageCountCollector(collector))
    }
}
