/*
 * Turns an untyped flow into a flow of recent messages for group chat items, wrapping the
 * downstream collector in a casting collector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MostRecentMessageMappedFlow(private val upstream: Flow<Any?>) :
    Flow<ChatListViewModel.GroupChatItemViewModel.RecentMessage> {
    override suspend fun collect(collector: FlowCollector<ChatListViewModel.GroupChatItemViewModel.RecentMessage>) {
        upstream.collect(MostRecentMessageMappedCollector(collector))
    }
}
