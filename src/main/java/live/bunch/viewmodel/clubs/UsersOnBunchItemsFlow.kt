/*
 * Flow of item lists whose collect runs the upstream through a UsersOnBunchItemsCollector. Every
 * list reaching the caller's collector has therefore been mapped using this flow's metrics object.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsersOnBunchItemsFlow(
    private val upstream: Flow<List<InviteClubMembersViewModel.ItemViewModel>>,
    private val metrics: InviteClubMembersViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics
) : Flow<List<InviteClubMembersViewModel.ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<InviteClubMembersViewModel.ItemViewModel>>) {
        upstream.collect(UsersOnBunchItemsCollector(collector, metrics))
    }
}
