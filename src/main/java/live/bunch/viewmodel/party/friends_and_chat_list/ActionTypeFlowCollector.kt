/*
 * Adapts a typed FlowCollector to accept Any? values, and emit forwards each value unchanged.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class ActionTypeFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // T is erased, so this cast checks nothing and a wrong type fails only where the value is
        // later used.
        val newValue = value as T
        collector.emit(newValue)
    }
}
