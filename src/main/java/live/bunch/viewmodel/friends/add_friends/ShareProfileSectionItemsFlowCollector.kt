/*
 * Passes every share profile item in each received list to wrapViewModel with the section metrics'
 * tracker, instance id and path, then emits the mapped list downstream in the same order.
 * ShareProfileSectionItemsFlow creates one instance per collection.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class ShareProfileSectionItemsFlowCollector(private val collector: FlowCollector<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel>>, private val metrics: AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics): FlowCollector<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel>> {
    override suspend fun emit(value: List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel>) {
        collector.emit(value.map {
            // Unlike ShareProfileItemsFlowCollector, there is no dispatch by subtype here, so
            // every item is passed with the common ShareProfileItemViewModel static type.
            wrapViewModel(
                viewModel = it,
                userActionTracker = metrics.userActionTracker,
                screenInstanceId = metrics.instanceId,
                path = metrics.path
            )
        })
    }

}
