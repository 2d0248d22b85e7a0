/*
 * Turns an untyped source flow into a flow of add-members item lists. Each collect call builds a
 * new AddMembersItemsFlowCollector around the downstream collector and the section metrics, so the
 * casting and wrapping happen once for each value the source emits.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelWithMetrics.AddMembersSectionViewModelWithMetrics

class AddMembersItemsFlow(
    private val flow: Flow<Any>,
    private val metrics: AddMembersSectionViewModelWithMetrics,
) : Flow<List<AddMembersItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<AddMembersItemViewModel>>) {
        // Nothing is cast or wrapped until a caller collects; each collect call gets its own
        // collector instance.
        flow.collect(
            AddMembersItemsFlowCollector(
                collector,
                metrics,
            )
        )
    }
}
