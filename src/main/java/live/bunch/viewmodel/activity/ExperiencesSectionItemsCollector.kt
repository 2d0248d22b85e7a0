/*
 * Collector that accepts lists of section items, checks that every item is an experience carousel,
 * and wraps each one with the section's metrics before forwarding the list.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class ExperiencesSectionItemsCollector(
    private val collector: FlowCollector<List<SelectActivityViewModel.ExperienceCarouselViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.ExperiencesSectionViewModelWithMetrics
) : FlowCollector<List<SelectActivityViewModel.ItemViewModel>> {
    override suspend fun emit(value: List<SelectActivityViewModel.ItemViewModel>) {
        collector.emit(value.map {
            // Only experience carousels can be wrapped in this section
            if (it !is SelectActivityViewModel.ExperienceCarouselViewModel) {
                // Any other item type aborts the whole emission, so nothing from that list reaches
                // downstream; for example, a three-item list whose second item is not a carousel
                // forwards nothing.
                throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.activity.SelectActivityViewModel.ExperienceCarouselViewModel].")
            }
            wrapViewModel(
                it,
                metrics.userActionTracker,
                metrics.instanceId,
                metrics.path
            )
        })
    }
}
