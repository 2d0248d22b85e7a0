/*
 * Rewrites each list emitted upstream into wrapped items that carry this section's tracker,
 * instance id and path, then passes it downstream.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModelWithMetrics.SectionViewModelWithMetrics
import live.bunch.viewmodel.wrapAnyViewModel

class SectionItemsCollector<T>(
    private val downstream: FlowCollector<T>,
    private val metrics: SectionViewModelWithMetrics
) : FlowCollector<T> {
    /**
     * The output keeps the input's size and order; an empty list is emitted empty, and a value
     * that is not a List fails the cast.
     */
    override suspend fun emit(value: T) {
        // Wraps every item so user actions on it are tracked under this section's path
        downstream.emit((value as List<ItemViewModel>).map { item ->
            item.wrapAnyViewModel(
                metrics.userActionTracker,
                metrics.instanceId,
                metrics.path
            ) as ItemViewModel
        } as T)
    }
}
