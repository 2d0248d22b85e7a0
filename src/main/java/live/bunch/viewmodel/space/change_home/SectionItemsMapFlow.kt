/*
 * Presents an untyped flow as a flow of item lists; each collect routes values through a
 * SectionItemsMapCollector holding this section's metrics, so wrapping happens once per emission.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionItemsMapFlow(
    private val upstream: Flow<Any?>,
    private val metrics: ChangeHomeSpaceViewModelWithMetrics.SectionViewModelWithMetrics
) : Flow<List<ChangeHomeSpaceViewModel.ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ChangeHomeSpaceViewModel.ItemViewModel>>) {
        upstream.collect(SectionItemsMapCollector(collector, metrics))
    }
}
