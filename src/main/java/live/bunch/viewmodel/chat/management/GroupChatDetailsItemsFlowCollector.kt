/*
 * Casts each emitted value to a list of detail items and passes every item to wrapAnyViewModel
 * with the section's tracker, instance id and path. Unlike the add-members collector, it accepts
 * items of any subtype.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.GroupChatDetailsItemViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelWithMetrics.GroupChatDetailsSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapAnyViewModel

class GroupChatDetailsItemsFlowCollector<T>(
    private val collector: FlowCollector<List<GroupChatDetailsItemViewModel>>,
    private val metrics: GroupChatDetailsSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = value as List<GroupChatDetailsItemViewModel>
        val wrappedList = list.map { groupChatDetailsItemViewModel ->
            wrapAnyViewModel(
                groupChatDetailsItemViewModel,
                metrics.userActionTracker,
                metrics.instanceId,
                metrics.path,
            ) as GroupChatDetailsItemViewModel
        }
        collector.emit(wrappedList)
    }
}
