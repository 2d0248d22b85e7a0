/*
 * Casts each upstream value to the chat list's RecentMessage? type and forwards it to the wrapped
 * collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

class RecentMessageMapCollector<T>(private val collector: FlowCollector<ChatListViewModel.ClubChatItemViewModel.RecentMessage?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value passes through, while a value of any other type throws and stops the
        // collection.
        collector.emit(value as ChatListViewModel.ClubChatItemViewModel.RecentMessage?)
    }
}
