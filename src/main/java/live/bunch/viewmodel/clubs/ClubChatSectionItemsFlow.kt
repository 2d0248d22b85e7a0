/*
 * Passes an upstream flow of item lists through ClubChatSectionItemsFlowCollector, which rewraps
 * each list's items with the chat section metrics before they reach the downstream collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClubChatSectionItemsFlow(
    private val flow: Flow<List<ClubDetailsViewModel.ItemViewModel>>,
    private val metrics: ClubDetailsViewModelWithMetrics.ClubChatSectionViewModelWithMetrics
) : Flow<List<ClubDetailsViewModel.ItemViewModel>> {

    /**
     * Each call makes a new collector and starts a new collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<List<ClubDetailsViewModel.ItemViewModel>>) {
        flow.collect(ClubChatSectionItemsFlowCollector(collector, metrics))
    }
}
