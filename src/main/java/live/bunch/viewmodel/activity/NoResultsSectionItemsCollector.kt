/*
 * Turns each item list emitted upstream into a list of no-results items wrapped with this
 * section's metrics, then emits that list downstream. The tracker, screen instance id and path
 * come from the same metrics object for every item. An empty input list is still passed on, as an
 * empty list.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.NoResultsItemViewModel
import live.bunch.viewmodel.wrapViewModel

class NoResultsSectionItemsCollector(
    private val collector: FlowCollector<List<NoResultsItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
) : FlowCollector<List<ItemViewModel>> {

    override suspend fun emit(value: List<ItemViewModel>) {
        collector.emit(
            value.map {
                // Only no-results items may appear in this section
                if (it !is NoResultsItemViewModel) {
                    // Any other item type aborts the whole list, and nothing from it reaches the
                    // downstream collector.
                    throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.activity.SelectActivityViewModel.NoResultsItemViewModel].")
                }
                // The check above smart-casts the item, so the wrapped result fits the
                // List<NoResultsItemViewModel> that the collector expects.
                wrapViewModel(
                    viewModel = it,
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                )
            }
        )
    }
}
