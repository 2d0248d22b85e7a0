/*
 * Adapts a typed FlowCollector to Any? input and casts each value to Boolean before forwarding it.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class ActionLoadingFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // This non-null cast throws on null as well as on any non-Boolean value.
        val newValue = (value as Boolean) as T
        collector.emit(newValue)
    }
}
