/*
 * For each emission, maps the incoming list item by item into wrappers that carry the section's
 * tracker, instance id and path. It then hands the new list downstream with the same size and
 * order.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel.ChatListItemViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModelWithMetrics.ChatListSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapAnyViewModel

// Wraps every item of each emitted list so that user actions on it are tracked.
class ChatListSectionItemsMapCollector internal constructor(
    private val collector: FlowCollector<List<ChatListItemViewModel>>,
    private val metrics: ChatListSectionViewModelWithMetrics,
) : FlowCollector<List<ChatListItemViewModel>> {

    override suspend fun emit(value: List<ChatListItemViewModel>) {
        // Suspends until downstream accepts the list, and an empty input is emitted as an empty
        // list. The cast throws ClassCastException if a wrapper is not a ChatListItemViewModel,
        // which ends collection.
        collector.emit(
            value.map { viewModel ->
                viewModel.wrapAnyViewModel(
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path,
                ) as ChatListItemViewModel
            }
        )
    }
}
