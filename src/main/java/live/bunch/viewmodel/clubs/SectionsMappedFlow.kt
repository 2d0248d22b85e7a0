/*
 * Presents a section-list flow. Each collect call runs the source through a new SectionsCollector
 * that is built from the downstream collector and the metrics view model.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsMappedFlow(
    private val source: Flow<List<InviteClubMembersViewModel.SectionViewModel>>,
    private val metrics: InviteClubMembersViewModelWithMetrics
) : Flow<List<InviteClubMembersViewModel.SectionViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<InviteClubMembersViewModel.SectionViewModel>>) =
        source.collect(
            SectionsCollector(
                collector,
                metrics
            )
        )
}
