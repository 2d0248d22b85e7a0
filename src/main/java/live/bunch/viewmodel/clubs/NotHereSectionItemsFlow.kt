/*
 * Wraps an upstream flow of item lists so that every collection passes through a
 * NotHereSectionItemsCollector, which holds the downstream collector and the section's metrics.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotHereSectionItemsFlow(
    private val upstream: Flow<List<ClubDetailsViewModel.ItemViewModel>>,
    private val metrics: ClubDetailsViewModelWithMetrics.NotHereSectionViewModelWithMetrics
) : Flow<List<ClubDetailsViewModel.ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ClubDetailsViewModel.ItemViewModel>>) {
        // A new collector is built on each collect call, so separate collections share no
        // collector state.
        upstream.collect(NotHereSectionItemsCollector(collector, metrics))
    }
}
