/*
 * Turns an untyped flow into a flow of RecentMessage? values, casting each item through
 * RecentMessageMapCollector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

class RecentMessageMapFlow(private val flow: Flow<Any?>) : Flow<ChatListViewModel.ClubChatItemViewModel.RecentMessage?> {
    override suspend fun collect(collector: FlowCollector<ChatListViewModel.ClubChatItemViewModel.RecentMessage?>) {
        // Every collect call starts a fresh collection of the upstream flow with a new wrapper
        // around the caller's collector.
        flow.collect(RecentMessageMapCollector<Any?>(collector))
    }
}
