/*
 * Forwards each emitted value downstream after a checked cast to ChatCID.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatCID

class ChatCidFlowCollector<T>(
    private val collector: FlowCollector<ChatCID>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-ChatCID value makes the cast throw, which fails the collection.
        collector.emit(value as ChatCID)
    }
}
