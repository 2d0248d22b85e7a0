/*
 * Adapts a flow of item lists so each list a collector receives has its items wrapped with one
 * section's metrics before delivery.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModelWithMetrics.SectionViewModelWithMetrics

class SectionItemsFlow(
    private val upstream: Flow<List<ItemViewModel>>,
    private val metrics: SectionViewModelWithMetrics
) : Flow<List<ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ItemViewModel>>) {
        // A fresh collector is built for each collect call, so separate collections stay
        // independent.
        upstream.collect(SectionItemsCollector(collector, metrics))
    }
}
