package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.activity.SelectActivityViewModel.InstantGameCarouselItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics.InstantGameCarouselViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

// Wraps every carousel item with the tracker, instance id and path of the owning view model.
class InstantGameCarouselItemsCollector(
    private val collector: FlowCollector<List<InstantGameCarouselItemViewModel>>, private val metrics: InstantGameCarouselViewModelWithMetrics
) : FlowCollector<List<InstantGameCarouselItemViewModel>> {

    /**
     * Order and size are kept, so an empty list is emitted as an empty list. Each emission builds
     * a new wrapped list rather than changing the upstream one.
     */
    override suspend fun emit(value: List<InstantGameCarouselItemViewModel>) {
        collector.emit(value.map { it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path) })
    }
}
