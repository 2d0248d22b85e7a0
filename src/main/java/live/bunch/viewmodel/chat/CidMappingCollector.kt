/*
 * Adapts a downstream collector of nullable chat CIDs so that CidMappingFlow can hand it to its
 * source flow.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatCID

internal class CidMappingCollector(private val downstream: FlowCollector<ChatCID?>): FlowCollector<ChatCID?> {
    override suspend fun emit(value: ChatCID?) {
        // Passes each value through unchanged.
        downstream.emit(value)
    }
}
