/*
 * Passes an upstream flow of item lists through HereNowItemsFlowCollector, which rewraps each
 * list's items with the here-now section metrics before they reach the downstream collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HereNowItemsFlow(
    private val flow: Flow<List<ClubDetailsViewModel.ItemViewModel>>,
    private val metrics: ClubDetailsViewModelWithMetrics.HereNowSectionViewModelWithMetrics
) : Flow<List<ClubDetailsViewModel.ItemViewModel>> {

    /**
     * Every collect call gets its own collector and its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<ClubDetailsViewModel.ItemViewModel>>) {
        flow.collect(HereNowItemsFlowCollector(collector, metrics))
    }
}
