/*
 * Adapts an upstream flow of share profile item lists so that each collection sends every list
 * through a new ShareProfileSectionItemsFlowCollector carrying the section metrics.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareProfileSectionItemsFlow(private val flow: Flow<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel>>, private val metrics: AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics): Flow<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel>>) {
        // The wrapping collector is created per collect call, so separate collections never share
        // one.
        flow.collect(
            ShareProfileSectionItemsFlowCollector(collector, metrics)
        )
    }
}
