/*
 * Flow that forwards an upstream list flow, handing each list through AddContactsItemsCollector so
 * its items are wrapped with the given metrics before the caller sees them.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddContactsItemsFlow(
    private val upstream: Flow<List<FriendsAndChatListViewModel.ItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.AddContactsSectionViewModelWithMetrics
) : Flow<List<FriendsAndChatListViewModel.ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<FriendsAndChatListViewModel.ItemViewModel>>) {
        upstream.collect(AddContactsItemsCollector(collector, metrics))
    }
}
