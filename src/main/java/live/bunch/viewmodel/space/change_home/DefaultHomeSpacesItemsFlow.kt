/*
 * Presents an upstream flow of item lists as a flow of home-space items: each collect call
 * subscribes upstream through a new converting collector built from the given collector and the
 * shared metrics section.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultHomeSpacesItemsFlow(
    private val upstream: Flow<List<ChangeHomeSpaceViewModel.ItemViewModel>>,
    private val metrics: ChangeHomeSpaceViewModelWithMetrics.DefaultHomeSpacesSectionViewModelWithMetrics
) : Flow<List<ChangeHomeSpaceViewModel.HomeSpaceItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ChangeHomeSpaceViewModel.HomeSpaceItemViewModel>>) =
        upstream.collect(DefaultHomeSpacesItemsCollector(collector, metrics))
}
