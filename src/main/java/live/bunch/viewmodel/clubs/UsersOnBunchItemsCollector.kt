/*
 * Maps each emitted item list through wrapAnyViewModel, using the metrics object's
 * userActionTracker, instanceId and path. It then emits the mapped list downstream in the same
 * order.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapAnyViewModel

class UsersOnBunchItemsCollector constructor(
    private val downstream: FlowCollector<List<InviteClubMembersViewModel.ItemViewModel>>,
    private val metrics: InviteClubMembersViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics
) : FlowCollector<List<InviteClubMembersViewModel.ItemViewModel>> {
    override suspend fun emit(value: List<InviteClubMembersViewModel.ItemViewModel>) {
        downstream.emit(
            value.map {
                // The cast throws if wrapAnyViewModel returns something that is not an
                // ItemViewModel, and nothing is emitted for that list.
                wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path) as InviteClubMembersViewModel.ItemViewModel
            }
        )
    }
}
