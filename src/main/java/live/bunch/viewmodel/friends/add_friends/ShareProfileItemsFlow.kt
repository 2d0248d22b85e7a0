/*
 * Adapts an upstream flow of share option lists so that, on collection, each emitted list passes
 * through ShareProfileItemsFlowCollector with the given metrics before it reaches the downstream
 * collector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareProfileItemsFlow(private val flow: Flow<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel>>, private val metrics: AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics): Flow<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel>>) {
        // Each collect call builds a new wrapping collector and collects the upstream flow through
        // it.
        flow.collect(
            ShareProfileItemsFlowCollector(collector, metrics)
        )
    }
}
