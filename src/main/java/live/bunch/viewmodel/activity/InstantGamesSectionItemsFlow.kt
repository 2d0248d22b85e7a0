/*
 * Narrows a section's item flow to wrapped carousel lists by collecting through
 * InstantGamesSectionItemsCollector, which checks each item's type and attaches the section's
 * metrics.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.activity.SelectActivityViewModel.InstantGameCarouselViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics.InstantGamesSectionViewModelWithMetrics

class InstantGamesSectionItemsFlow(private val flow: Flow<List<ItemViewModel>>, private val metrics: InstantGamesSectionViewModelWithMetrics
) : Flow<List<InstantGameCarouselViewModel>> {

    override suspend fun collect(
        collector: FlowCollector<List<InstantGameCarouselViewModel>>
    ) {
        // A type check failure inside the collector propagates out of here and ends this
        // collection.
        flow.collect(InstantGamesSectionItemsCollector(collector, metrics))
    }
}
