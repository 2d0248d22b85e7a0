/*
 * Intercepts each list that a friends-section item flow emits. It wraps every item with the
 * section's user action tracker, instance id and path, then forwards the wrapped list downstream
 * in place of the original. The cast requires each wrapped item to still be an ItemViewModel.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapAnyViewModel

class FriendsSectionItemsMapCollector(
    private val downstream: FlowCollector<List<InviteClubMembersViewModel.ItemViewModel>>,
    private val metrics: InviteClubMembersViewModelWithMetrics.FriendsSectionViewModelWithMetrics,
) : FlowCollector<List<InviteClubMembersViewModel.ItemViewModel>> {
    override suspend fun emit(value: List<InviteClubMembersViewModel.ItemViewModel>) {
        // Wrap each item so it reports user actions with the section's tracking context
        val wrappedValue = value.map {
            wrapAnyViewModel(
                it,
                metrics.userActionTracker,
                metrics.instanceId,
                metrics.path,
            ) as InviteClubMembersViewModel.ItemViewModel
        }
        // Emits once per upstream list, including empty lists, and keeps the order of the items.
        downstream.emit(wrappedValue)
    }
}
