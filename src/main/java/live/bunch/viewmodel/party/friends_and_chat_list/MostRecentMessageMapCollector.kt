/*
 * Casts every upstream value to a nullable RecentMessage and emits it downstream in arrival order.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class MostRecentMessageMapCollector<T> (private val downstream: FlowCollector<FriendsAndChatListViewModel.GroupChatItemViewModel.RecentMessage?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null passes through, and any other type throws ClassCastException.
        downstream.emit(value as FriendsAndChatListViewModel.GroupChatItemViewModel.RecentMessage?)
    }
}
