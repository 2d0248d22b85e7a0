package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapAnyViewModel

/**
 * Wraps every item of each list with the not-here section's tracker, instance id and path, keeping
 * order and size.
 */
class NotHereSectionItemsCollector(
    private val collector: FlowCollector<List<ClubDetailsViewModel.ItemViewModel>>,
    private val metrics: ClubDetailsViewModelWithMetrics.NotHereSectionViewModelWithMetrics
) : FlowCollector<List<ClubDetailsViewModel.ItemViewModel>> {
    override suspend fun emit(value: List<ClubDetailsViewModel.ItemViewModel>) {
        collector.emit(value.map { wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path) })
    }
}
