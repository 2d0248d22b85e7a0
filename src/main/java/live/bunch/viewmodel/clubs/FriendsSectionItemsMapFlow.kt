/*
 * Wraps a friends-section item flow so that each collection runs the upstream through a
 * FriendsSectionItemsMapCollector carrying the same metrics, while downstream collectors see an
 * ordinary flow.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendsSectionItemsMapFlow(
    private val flow: Flow<List<InviteClubMembersViewModel.ItemViewModel>>,
    private val metrics: InviteClubMembersViewModelWithMetrics.FriendsSectionViewModelWithMetrics,
) : Flow<List<InviteClubMembersViewModel.ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<InviteClubMembersViewModel.ItemViewModel>>) {
        flow.collect(FriendsSectionItemsMapCollector(collector, metrics))
    }
}
