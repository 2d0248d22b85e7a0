/*
 * Wraps an upstream flow of section lists; each collection hands every list to a
 * SectionsCollector, along with the shared metrics, which adapts the sections before the caller
 * sees them.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsFlow(
        private val flow: Flow<List<RewardsViewModel.SectionViewModel>>,
        private val metrics: RewardsViewModelWithMetrics
) : Flow<List<RewardsViewModel.SectionViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<RewardsViewModel.SectionViewModel>>) {
        flow.collect(SectionsCollector(collector, metrics))
    }
}
