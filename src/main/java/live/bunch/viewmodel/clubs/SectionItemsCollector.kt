/*
 * Rewrites each emitted item list by passing every item through wrapAnyViewModel with the
 * section's tracker, instance id and path, then sends the result downstream.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

class SectionItemsCollector<T>(
    private val downstream: FlowCollector<T>,
    private val metrics: ClubDetailsViewModelWithMetrics.SectionViewModelWithMetrics
) : FlowCollector<List<ClubDetailsViewModel.ItemViewModel>> {
    override suspend fun emit(value: List<ClubDetailsViewModel.ItemViewModel>) {
        val value =
            value.map { wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path) }
        // Because map keeps order and size, a list of three items arrives downstream as three
        // wrapped items, and an empty list arrives as empty.
        downstream.emit(value as T)
    }
}
