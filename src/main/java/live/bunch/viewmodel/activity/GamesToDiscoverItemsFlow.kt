/*
 * Turns an untyped upstream flow of item lists into lists of game item view models wrapped for
 * metrics. Each collected list is cast, each element is checked to be a GameItemViewModel, and it
 * is then passed to wrapViewModel with the tracker, instance id and path from the section's
 * metrics object, so the same metrics apply to every emission.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel.GameItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics.GamesToDiscoverSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

class GamesToDiscoverItemsFlow(
    private val upstream: Flow<Any?>,
    private val metrics: GamesToDiscoverSectionViewModelWithMetrics
) : Flow<List<GameItemViewModel>> {

    // Wraps every game item with the section's metrics tracking before emitting.
    override suspend fun collect(collector: FlowCollector<List<GameItemViewModel>>) {
        // The list cast checks only that the value is a List, since the element type is erased at
        // runtime; each element's type is tested below instead.
        upstream.collect { data ->
            collector.emit(
                (data as List<ItemViewModel>).map { viewModel ->
                    if (viewModel is GameItemViewModel) {
                        wrapViewModel(viewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
                    } else {
                        // Any other item type throws, so one stray element fails the whole list
                        // and ends collection.
                        throw Exception("Unrecognized view model found.\nPossible types: " +
                                "[live.bunch.viewmodel.activity.SelectActivityViewModel.GameItemViewModel].")
                    }
                }
            )
        }
    }
}
