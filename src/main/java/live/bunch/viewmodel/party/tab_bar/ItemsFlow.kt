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
) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        flow.collect(ItemsCollector(collector, viewModel))
    }

}
