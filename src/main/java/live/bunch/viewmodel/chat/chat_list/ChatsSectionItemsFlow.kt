/*
 * Applies the same decorating pattern to the chats section. Lists collected here reach the
 * collector only after ChatsSectionItemsMapCollector has wrapped each item according to its
 * concrete type.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel.ChatListItemViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModelWithMetrics.ChatsSectionViewModelWithMetrics

class ChatsSectionItemsFlow internal constructor(
    private val flow: Flow<List<ChatListItemViewModel>>,
    private val metrics: ChatsSectionViewModelWithMetrics,
) : Flow<List<ChatListItemViewModel>> {
    
    override suspend fun collect(
        collector: FlowCollector<List<ChatListItemViewModel>>
    ) {
        // Each downstream collect call runs upstream once, through its own new wrapping collector.
        flow.collect(
            ChatsSectionItemsMapCollector(
                collector = collector,
                metrics = metrics,
            )
        )
    }
}
