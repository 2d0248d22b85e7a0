/*
 * Wraps a flow of tab-bar item view models; each collect builds a new ItemsCollector with
 * viewModel, which wraps every emitted list.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ItemsFlow(
    private val flow: Flow<List<TabBarViewModel.ItemViewModel>>,
    private val viewModel: TabBarViewModelWithMetrics,
) : Flow<List<TabBarViewModel.ItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<TabBarViewModel.ItemViewModel>>) {
        flow.collect(ItemsCollector(collector, viewModel))
    }

}
