/*
 * Turns each list emitted upstream into a list of party items. Each item is passed to
 * wrapViewModel with the section's tracker, instance id and path, and the resulting list is
 * emitted once.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

internal class PartiesHappeningSectionItemsCollector(
    private val collector: FlowCollector<List<ContextualHomeViewModel.PartyItemViewModel>>,
    private val metrics: ContextualHomeViewModelWithMetrics.PartiesHappeningSectionViewModelWithMetrics
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) {
        collector.emit(
            (value as List<ContextualHomeViewModel.PartyItemViewModel>).map {
                @Suppress("UNCHECKED_CAST")
                wrapViewModel(
                    it,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
            }
        )
    }
}
