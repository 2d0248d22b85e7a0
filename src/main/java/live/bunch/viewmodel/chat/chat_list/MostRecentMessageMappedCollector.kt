/*
 * Casts each received value to a group chat item's recent message and forwards it to the wrapped
 * collector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

class MostRecentMessageMappedCollector<T>(private val collector: FlowCollector<ChatListViewModel.GroupChatItemViewModel.RecentMessage>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ChatListViewModel.GroupChatItemViewModel.RecentMessage)
    }
}
