/*
 * Wraps a flow of join-by-code view model lists. Each collect call routes the upstream through a
 * new JoinByCodeSectionItemsCollector, so every list arrives type-checked and wrapped with this
 * section's metrics.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.JoinByCodeViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.JoinByCodeSectionViewModelWithMetrics

class JoinByCodeSectionItemsFlow(
    private val upstream: Flow<List<JoinByCodeViewModel>>,
    private val metrics: JoinByCodeSectionViewModelWithMetrics
) : Flow<List<JoinByCodeViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<JoinByCodeViewModel>>) {
        upstream.collect(JoinByCodeSectionItemsCollector(collector, metrics))
    }
}
