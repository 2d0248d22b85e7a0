/*
 * Flow of explore sections that, on each collect, routes every upstream list through a
 * SectionsFlowCollector.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SectionsFlow(
    private val upstream: Flow<List<ExploreModuleViewModel.ExploreSectionViewModel>>,
    private val metrics: ExploreModuleViewModelWithMetrics,
): Flow<List<ExploreModuleViewModel.ExploreSectionViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<ExploreModuleViewModel.ExploreSectionViewModel>>) {
        // A new collector is built per collect call, so concurrent collectors share only the
        // metrics object.
        upstream.collect(SectionsFlowCollector(collector, metrics))
    }
}
