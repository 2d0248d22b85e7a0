/*
 * Adapts an untyped flow into lists of item view models. Each item goes through wrapAnyViewModel
 * with the section's tracker, instance id and path, and the new list is handed downstream.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

class SectionItemsCollector<T>(
    private val collector: FlowCollector<List<ChangeProfileMusicViewModel.ItemViewModel>>,
    private val metrics: ChangeProfileMusicViewModelWithMetrics.SectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked: only the List itself is checked at runtime, not its element type.
        @Suppress("UNCHECKED_CAST")
        collector.emit(
            (value as List<ChangeProfileMusicViewModel.ItemViewModel>).map {
                wrapAnyViewModel(
                    it,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
            }
        )
    }
}
