/*
 * On each collect, collects the original section flow through a new SectionsCollector. Subscribers
 * therefore receive lists of metrics-wrapped default home space sections rather than the raw
 * section view models.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsFlow(
    private val original: Flow<List<ChangeHomeSpaceViewModel.SectionViewModel>>,
    private val metrics: ChangeHomeSpaceViewModelWithMetrics
) : Flow<List<ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel>>) {
        original.collect(SectionsCollector(collector, metrics))
    }
}
