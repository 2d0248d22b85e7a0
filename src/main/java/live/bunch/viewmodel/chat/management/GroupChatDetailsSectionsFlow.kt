/*
 * A flow that, when collected, collects the source flow through a
 * GroupChatDetailsSectionsCollector, so each list the source emits reaches the caller with its
 * sections wrapped.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupChatDetailsSectionsFlow(
    private val sourceFlow: Flow<List<GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel>>,
    private val metrics: GroupChatDetailsViewModelWithMetrics
) : Flow<List<GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel>>) {
        // A new collector is built on each collect call, so separate collections share only the
        // metrics object.
        sourceFlow.collect(GroupChatDetailsSectionsCollector(collector, metrics))
    }
}
