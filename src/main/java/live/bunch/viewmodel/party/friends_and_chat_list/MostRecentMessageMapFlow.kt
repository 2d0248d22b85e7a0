/*
 * Presents an upstream flow as a flow of nullable RecentMessage values, one cast value per
 * upstream value.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MostRecentMessageMapFlow<T> (private val upstream: Flow<T?>) : Flow<FriendsAndChatListViewModel.GroupChatItemViewModel.RecentMessage?> {
    override suspend fun collect(collector: FlowCollector<FriendsAndChatListViewModel.GroupChatItemViewModel.RecentMessage?>) {
        // Each collect call subscribes upstream afresh and hands values through
        // MostRecentMessageMapCollector.
        upstream.collect(MostRecentMessageMapCollector(collector))
    }
}
