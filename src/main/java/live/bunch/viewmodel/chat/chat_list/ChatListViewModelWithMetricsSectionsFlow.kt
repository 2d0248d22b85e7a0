/*
 * Wraps a flow of chat list section lists and, when collected, re-emits each list from the wrapped
 * flow to the collector unchanged and in order.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatListViewModelWithMetricsSectionsFlow(
    private val flow: Flow<List<ChatListViewModel.ChatListSectionViewModel>>,
    private val metrics: ChatListViewModelWithMetrics,
) : Flow<List<ChatListViewModel.ChatListSectionViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<ChatListViewModel.ChatListSectionViewModel>>) {
        // The wrapped flow is collected only while this flow is being collected, and it ends or
        // fails along with it.
        flow.collect { list ->
            collector.emit(list)
        }
    }
}
