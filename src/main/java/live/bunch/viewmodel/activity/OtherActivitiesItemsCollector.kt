/*
 * Converts each emitted item list into a list of YouTube activity items wrapped with the
 * other-activities section's metrics, and emits the converted list downstream. All items in one
 * list share the metrics' user action tracker, instance id and path. An empty list passes through
 * as an empty list.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.YouTubeActivityItemViewModel
import live.bunch.viewmodel.wrapViewModel

class OtherActivitiesItemsCollector(
    private val collector: FlowCollector<List<YouTubeActivityItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.OtherActivitiesSectionViewModelWithMetrics
) : FlowCollector<List<ItemViewModel>> {

    override suspend fun emit(value: List<ItemViewModel>) {
        collector.emit(
            value.map {
                // Only YouTube activity items may appear in this section
                if (it !is YouTubeActivityItemViewModel) {
                    // A single foreign item fails the whole emission, so the downstream collector
                    // never sees a partly converted list.
                    throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.activity.SelectActivityViewModel.YouTubeActivityItemViewModel].")
                }
                // The type check above narrows the item, so the wrapped result matches the
                // downstream element type.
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
