/*
 * Passes each section of every list coming from the source through wrapViewModel, using the
 * tracker, instance id and path held by metrics, then emits the resulting list to the downstream
 * collector.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class GroupChatDetailsSectionsCollector(
    private val collector: FlowCollector<List<GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel>>,
    private val metrics: GroupChatDetailsViewModelWithMetrics
) : FlowCollector<List<GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel>> {
    override suspend fun emit(value: List<GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel>) {
        // Only the two known section types are accepted. Any other element throws inside map, so
        // one unknown section fails the whole emission and nothing reaches the downstream
        // collector. map keeps the order of the list.
        value.map {
            when(it) {
                is GroupChatDetailsViewModel.AddMembersSectionViewModel -> wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                is GroupChatDetailsViewModel.MembersSectionViewModel -> wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                else -> throw Exception(
                    "Unrecognized view model found.\n" +
                            "Possible types: [${GroupChatDetailsViewModel.AddMembersSectionViewModel::class.qualifiedName}, ${GroupChatDetailsViewModel.MembersSectionViewModel::class.qualifiedName}]."
                )
            }
        }.apply { collector.emit(this) }
    }
}
