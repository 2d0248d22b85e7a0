/*
 * Adapts a flow of carousel item lists so each emitted list reaches the downstream collector with
 * every item wrapped, by routing collection through InstantGameCarouselItemsCollector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.activity.SelectActivityViewModel.InstantGameCarouselItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics.InstantGameCarouselViewModelWithMetrics

class InstantGameCarouselItemsFlow(private val flow: Flow<List<InstantGameCarouselItemViewModel>>, private val metrics: InstantGameCarouselViewModelWithMetrics
) : Flow<List<InstantGameCarouselItemViewModel>> {

    override suspend fun collect(
        collector: FlowCollector<List<InstantGameCarouselItemViewModel>>
    ) {
        // Each collect call builds its own collector, so separate collections wrap their items
        // separately.
        flow.collect(InstantGameCarouselItemsCollector(collector, metrics))
    }
}
