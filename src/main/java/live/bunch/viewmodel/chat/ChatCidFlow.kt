/*
 * Presents an untyped upstream flow as a flow of ChatCID values.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatCID

class ChatCidFlow(
    private val flow: Flow<Any?>,
) : Flow<ChatCID> {
    override suspend fun collect(collector: FlowCollector<ChatCID>) {
        // Each collect wraps the downstream collector, so every upstream element gets cast.
        flow.collect(ChatCidFlowCollector(collector))
    }
}
