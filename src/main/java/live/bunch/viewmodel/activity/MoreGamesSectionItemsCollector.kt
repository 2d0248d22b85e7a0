/*
 * Checks and wraps each list that a section's item flow emits, turning general item view models
 * into wrapped game item view models before forwarding them.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.activity.SelectActivityViewModel.GameItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics.MoreGamesSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

// Wraps every section item, which must be a game item, with the section's tracking data.
class MoreGamesSectionItemsCollector(
    private val collector: FlowCollector<List<GameItemViewModel>>, private val metrics: MoreGamesSectionViewModelWithMetrics
) : FlowCollector<List<ItemViewModel>> {

    override suspend fun emit(value: List<ItemViewModel>) {
        // Mapping finishes before the single emit, so one bad item means nothing from that list
        // reaches the downstream collector.
        collector.emit(value.map {
            // Any item other than a game item throws and stops the emission; the message names the
            // expected game item class.
            if (it !is GameItemViewModel) throw Exception(String.format("Unrecognized view model found%sPossible types: [%s].", ".\n", GameItemViewModel::class.qualifiedName))
            it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path) })
    }
}
