/*
 * Presents an untyped flow as a flow of game item lists. Each collect call runs the source through
 * a new TrendingGamesItemsMapCollector, which holds this section's metrics for wrapping.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.activity.SelectActivityViewModel.GameItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics.TrendingGamesSectionViewModelWithMetrics

class TrendingGamesItemsMapFlow(private val flow: Flow<*>, private val metrics: TrendingGamesSectionViewModelWithMetrics): Flow<List<GameItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<GameItemViewModel>>) {
        flow.collect(TrendingGamesItemsMapCollector(collector, metrics))
    }
}
