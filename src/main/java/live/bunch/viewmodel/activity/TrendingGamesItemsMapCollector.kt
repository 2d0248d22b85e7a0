/*
 * Converts each upstream list of item view models into game item view models wrapped with the
 * trending section's userActionTracker, instanceId and path, then forwards that list downstream.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel.GameItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics.TrendingGamesSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

// Wraps every trending game item in its metrics-tracking counterpart; any other item type is rejected.
class TrendingGamesItemsMapCollector<T>(private val collector: FlowCollector<List<GameItemViewModel>>, private val metrics: TrendingGamesSectionViewModelWithMetrics): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked at runtime here; each element's type is checked by the
        // when below.
        val castedValue = value as List<ItemViewModel>
        val transformedValue = castedValue.map {
            when (it) {
                is GameItemViewModel -> it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.activity.SelectActivityViewModel.GameItemViewModel].")
            }
        }
        // Emits only after the whole list has mapped, so an unrecognized item throws before
        // anything is sent.
        collector.emit(transformedValue)
    }
}
