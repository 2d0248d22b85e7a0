/*
 * Receives each emitted list of sections and re-emits a new list of the same size and order, with
 * each element replaced by its SectionViewModelWithMetrics.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class SectionsCollector(
        private val collector: FlowCollector<List<RewardsViewModel.SectionViewModel>>,
        private val metrics: RewardsViewModelWithMetrics
) : FlowCollector<List<RewardsViewModel.SectionViewModel>> {

    // Wraps every section so its user actions are tracked with the parent's metrics context.
    override suspend fun emit(value: List<RewardsViewModel.SectionViewModel>) {
        // The tracker, instance id and path are read from metrics for every section, so each list
        // uses the values held at that moment; an empty list is emitted as an empty list.
        collector.emit(value.map { section ->
            RewardsViewModelWithMetrics.SectionViewModelWithMetrics(section, metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }
}
