/*
 * Forwards each emitted explore list downstream only after checking that every entry is a
 * JoinByCodeViewModel. Each entry is wrapped with the join-by-code section's tracker, instance id
 * and path before the list is forwarded.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.JoinByCodeViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.JoinByCodeSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

@Suppress("UNCHECKED_CAST")
class JoinByCodeSectionItemsCollector<T>(
    private val downstream: FlowCollector<T>,
    private val metrics: JoinByCodeSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as List<ExploreItemViewModel>).map {
            // An entry of any other type throws before downstream.emit runs, so the mapped list is
            // dropped and the exception propagates to the upstream collect.
            if (it !is JoinByCodeViewModel) {
                throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.space.ExploreModuleViewModel.JoinByCodeViewModel].")
            }
            wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
        } as T)
    }
}
