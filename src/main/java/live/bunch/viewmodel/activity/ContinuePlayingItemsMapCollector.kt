/*
 * Converts each emitted list of item view models into carousel view models wrapped with the
 * section's user action tracker, instance id and path.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class ContinuePlayingItemsMapCollector<T>(
    private val collector: FlowCollector<List<SelectActivityViewModel.GameCarouselViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.ContinuePlayingSectionViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The element type of this cast is unchecked, so a mismatched item is only caught by the
        // as? test below.
        collector.emit((value as List<SelectActivityViewModel.ItemViewModel>).map {
            // One item that is not a GameCarouselViewModel throws, and the whole list is dropped
            // rather than sent in part.
            val carouselViewModel = it as? SelectActivityViewModel.GameCarouselViewModel
                ?: throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.activity.SelectActivityViewModel.GameCarouselViewModel].")
            wrapViewModel(carouselViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }
}
