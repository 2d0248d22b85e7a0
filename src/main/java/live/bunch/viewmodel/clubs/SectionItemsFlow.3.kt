package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: each collect starts a fresh collection of upstream, with every list passed through
 * a SectionItemsCollector carrying the section metrics.
 */
class SectionItemsFlow(
    private val upstream: Flow<List<InviteClubMembersViewModel.ItemViewModel>>,
    private val metrics: InviteClubMembersViewModelWithMetrics.SectionViewModelWithMetrics
) : Flow<List<InviteClubMembersViewModel.ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<InviteClubMembersViewModel.ItemViewModel>>) {
        upstream.collect(SectionItemsCollector(collector, metrics))
    }
}
