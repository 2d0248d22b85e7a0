/*
 * Collector that maps each emitted list of experience carousel items through wrapViewModel, using
 * the tracker, instance id and path from metrics, and then forwards the mapped list downstream.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class ExperienceCarouselItemsCollector(
    private val collector: FlowCollector<List<SelectActivityViewModel.ExperienceCarouselItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.ExperienceCarouselViewModelWithMetrics
) : FlowCollector<List<SelectActivityViewModel.ExperienceCarouselItemViewModel>> {
    override suspend fun emit(value: List<SelectActivityViewModel.ExperienceCarouselItemViewModel>) {
        // Items keep their order, and an empty list is forwarded as an empty list.
        collector.emit(value.map { wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path) })
    }
}
