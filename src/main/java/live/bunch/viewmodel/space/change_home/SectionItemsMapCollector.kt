/*
 * Turns each upstream value, which must be a list of item view models, into a new list with every
 * item wrapped using the section metrics' tracker, instance id and path.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

class SectionItemsMapCollector<T : Any?>(
    private val collector: FlowCollector<List<ChangeHomeSpaceViewModel.ItemViewModel>>,
    private val metrics: ChangeHomeSpaceViewModelWithMetrics.SectionViewModelWithMetrics
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        collector.emit(
            (value as List<ChangeHomeSpaceViewModel.ItemViewModel>)
                .map {
                    // An empty list emits an empty list; each wrapped result is cast back to
                    // ItemViewModel, so any other result type makes emission throw.
                    it.wrapAnyViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    ) as ChangeHomeSpaceViewModel.ItemViewModel
                }
        )
    }
}
