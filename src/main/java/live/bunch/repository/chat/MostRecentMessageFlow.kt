/*
 * Maps a flow of chat channels to each channel's most recent message, emitting null whenever the
 * channel itself is null.
 */
package live.bunch.repository.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.chat.ChatChannel
import live.bunch.model.chat.ChatMessage

internal class MostRecentMessageFlow(private val source: Flow<ChatChannel?>) : Flow<ChatMessage?> {
    override suspend fun collect(collector: FlowCollector<ChatMessage?>) {
        source.collect { channel ->
            collector.emit(channel?.mostRecentMessage)
        }
    }
}
