/*
 * Adapts a typed FlowCollector to Any? input and checks that each value is a String before
 * forwarding it.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class DisplayNameFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Null passes the String? cast, and any non-String value throws ClassCastException here.
        val newValue = (value as String?) as T
        collector.emit(newValue)
    }
}
