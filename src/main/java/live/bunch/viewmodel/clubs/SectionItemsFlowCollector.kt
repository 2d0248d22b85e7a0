/*
 * For the results section, takes each list the upstream emits and wraps every item with this
 * section's tracker, instance id and path.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

// Wraps every item view model so its user actions are tracked under the section's metrics.
internal class SectionItemsFlowCollector<T>(
    private val downstream: FlowCollector<List<InviteClubMembersViewModel.ItemViewModel>>,
    private val metrics: InviteClubMembersViewModelWithMetrics.SectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // map builds a new list, so the upstream list is left untouched, and an empty list is
        // forwarded as empty.
        downstream.emit((value as List<InviteClubMembersViewModel.ItemViewModel>).map {
            // If the wrapper is not an ItemViewModel, this cast throws ClassCastException and ends
            // collection.
            wrapAnyViewModel(
                it,
                metrics.userActionTracker,
                metrics.instanceId,
                metrics.path
            ) as InviteClubMembersViewModel.ItemViewModel
        })
    }
}
