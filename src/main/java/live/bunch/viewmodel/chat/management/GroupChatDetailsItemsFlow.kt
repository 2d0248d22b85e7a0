/*
 * Adapts an untyped source flow into a flow of group-chat detail item lists. Each collect call
 * wraps the downstream collector with the section metrics in a new
 * GroupChatDetailsItemsFlowCollector.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.GroupChatDetailsItemViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelWithMetrics.GroupChatDetailsSectionViewModelWithMetrics

class GroupChatDetailsItemsFlow(
    private val flow: Flow<Any>,
    private val metrics: GroupChatDetailsSectionViewModelWithMetrics,
) : Flow<List<GroupChatDetailsItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<GroupChatDetailsItemViewModel>>) {
        // Cancellation and errors from the source or the collector pass straight through this
        // collect call.
        flow.collect(
            GroupChatDetailsItemsFlowCollector(
                collector,
                metrics,
            )
        )
    }
}
