/*
 * Wraps an upstream flow of item lists. On each collect, the upstream is collected through a
 * SectionItemsFlowCollector built from the caller's collector and the section metrics object.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InviteClubMembersSectionItemsFlow(
    private val upstream: Flow<List<InviteClubMembersViewModel.ItemViewModel>>,
    private val metrics: InviteClubMembersViewModelWithMetrics.SectionViewModelWithMetrics
) : Flow<List<InviteClubMembersViewModel.ItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<InviteClubMembersViewModel.ItemViewModel>>) {
        upstream.collect(SectionItemsFlowCollector(collector, metrics))
    }
}
