/*
 * Forwards each upstream carousel list downstream with its items wrapped, using the metrics
 * object's tracker, instance id and path.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class CarouselItemsMappedCollector<T>(
    private val collector: FlowCollector<List<SelectActivityViewModel.GameCarouselItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.GameCarouselViewModelWithMetrics
) : FlowCollector<T> {

    // Wraps every carousel item so that user actions on it are tracked.
    override suspend fun emit(value: T) = collector.emit((value as List<SelectActivityViewModel.GameCarouselItemViewModel>).map {
        // Order and size are kept, so an empty list is emitted as an empty list.
        it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
    })
}
