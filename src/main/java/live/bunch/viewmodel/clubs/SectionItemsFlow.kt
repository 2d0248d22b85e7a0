/*
 * Presents an upstream flow of item lists whose values are rewritten by SectionItemsCollector,
 * which wraps each item with the given section metrics.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionItemsFlow(
    private val upstream: Flow<List<ClubDetailsViewModel.ItemViewModel>>,
    private val metrics: ClubDetailsViewModelWithMetrics.SectionViewModelWithMetrics
) : Flow<List<ClubDetailsViewModel.ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ClubDetailsViewModel.ItemViewModel>>) {
        // Upstream is collected once per collect call, through a fresh SectionItemsCollector.
        upstream.collect(SectionItemsCollector(collector, metrics))
    }
}
