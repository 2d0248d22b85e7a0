/*
 * Forwards every upstream value to a Boolean collector, casting it on the way.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

internal class CreateChatVisibleCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-Boolean value throws here, which ends collection.
        collector.emit(value as Boolean)
    }
}
