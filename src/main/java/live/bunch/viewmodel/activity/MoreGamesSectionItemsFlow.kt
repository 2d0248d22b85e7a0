/*
 * Narrows a section's item flow to wrapped game item lists by collecting through
 * MoreGamesSectionItemsCollector with the section's metrics.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.activity.SelectActivityViewModel.GameItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics.MoreGamesSectionViewModelWithMetrics

class MoreGamesSectionItemsFlow(private val flow: Flow<List<ItemViewModel>>, private val metrics: MoreGamesSectionViewModelWithMetrics
) : Flow<List<GameItemViewModel>> {

    override suspend fun collect(
        collector: FlowCollector<List<GameItemViewModel>>
    ) {
        // A type check failure in the collector propagates out of this call and ends the
        // collection.
        flow.collect(MoreGamesSectionItemsCollector(collector, metrics))
    }
}
