/*
 * Receives values from an untyped flow and casts each one to a list of group-chat detail items. It
 * passes every item to wrapViewModel with the section's tracker, instance id and path, then
 * forwards the wrapped list downstream.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.GroupChatDetailsItemViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelWithMetrics.AddMembersSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

class AddMembersItemsFlowCollector<T>(
    private val collector: FlowCollector<List<AddMembersItemViewModel>>,
    private val metrics: AddMembersSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a List fails here, but the element type is only
        // checked item by item in the map below.
        val list = value as List<GroupChatDetailsItemViewModel>
        // Keeps the order and size of the input, so an empty list is forwarded as an empty list.
        val wrappedList = list.map { addMembersItemViewModel ->
            if (addMembersItemViewModel is AddMembersItemViewModel) {
                wrapViewModel(
                    addMembersItemViewModel,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path,
                )
            } else {
                // One item of any other type aborts the whole emission, and nothing from that
                // value reaches the downstream collector.
                throw Exception(
                    "Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel]."
                )
            }
        }
        collector.emit(wrappedList)
    }
}
