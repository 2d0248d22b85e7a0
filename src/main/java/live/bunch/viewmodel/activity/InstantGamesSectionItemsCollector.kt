/*
 * Checks and wraps each list that a section's item flow emits, turning general item view models
 * into wrapped carousel view models before forwarding them downstream.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.activity.SelectActivityViewModel.InstantGameCarouselViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics.InstantGamesSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

// Wraps every section item, which must be a carousel, with the section's tracking data.
class InstantGamesSectionItemsCollector(
    private val collector: FlowCollector<List<InstantGameCarouselViewModel>>, private val metrics: InstantGamesSectionViewModelWithMetrics
) : FlowCollector<List<ItemViewModel>> {

    override suspend fun emit(value: List<ItemViewModel>) {
        // The whole list is mapped before anything is emitted, so if even one item fails, nothing
        // from that list reaches the downstream collector.
        collector.emit(value.map {
            // An item that is not a carousel throws, ending this emission; the message names the
            // one expected carousel class.
            if (it !is InstantGameCarouselViewModel) throw Exception(String.format("Unrecognized view model found%sPossible types: [%s].", ".\n", InstantGameCarouselViewModel::class.qualifiedName))
            it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path) })
    }
}
