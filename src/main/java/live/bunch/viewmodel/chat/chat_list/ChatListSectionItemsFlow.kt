/*
 * Decorates an upstream stream of chat list item lists. Every list that reaches a collector has
 * first had each item wrapped with this section's metrics by ChatListSectionItemsMapCollector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel.ChatListItemViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModelWithMetrics.ChatListSectionViewModelWithMetrics

class ChatListSectionItemsFlow internal constructor(
    private val flow: Flow<List<ChatListItemViewModel>>,
    private val metrics: ChatListSectionViewModelWithMetrics,
) : Flow<List<ChatListItemViewModel>> {
    
    override suspend fun collect(
        collector: FlowCollector<List<ChatListItemViewModel>>
    ) {
        // Each collect call builds a new wrapping collector and runs upstream once, so separate
        // collectors never share one.
        flow.collect(
            ChatListSectionItemsMapCollector(
                collector = collector,
                metrics = metrics,
            )
        )
    }
}
