/*
 * Receives each list of share option items from the upstream flow, passes every item to
 * wrapViewModel with the tracker, instance id and path held in the metrics object, and emits the
 * mapped list downstream in the same order. ShareProfileItemsFlow creates one instance per
 * collection, and the instance holds no state beyond its constructor values.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

/**
 * The constructor values stay fixed for one collection, so every list that goes through this
 * instance is wrapped with the same tracker, instance id and path.
 */
class ShareProfileItemsFlowCollector(private val collector: FlowCollector<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel>>, private val metrics: AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics): FlowCollector<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel>> {
    /**
     * Emits exactly one list for each received list. An empty list is emitted as empty without
     * calling wrapViewModel, and a list such as [copy link, SMS] is emitted as two wrapped items
     * in that order.
     */
    override suspend fun emit(value: List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel>) {
        // The whole list is mapped before anything is emitted. If any item fails the type check,
        // the exception propagates out of emit and out of the flow's collect, and nothing is
        // emitted for that list.
        collector.emit(value.map {
            // Branches are tested in order and the first matching subtype wins. Each branch
            // smart-casts the item, so wrapViewModel is called with that concrete static type
            // rather than the shared ShareOptionItemViewModel type. Any other subtype reaches the
            // else branch and throws, so a new share option type needs its own branch here.
            when(it) {
                is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel -> wrapViewModel(
                    viewModel = it,
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                )
                is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel -> wrapViewModel(
                    viewModel = it,
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                )
                is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel -> wrapViewModel(
                    viewModel = it,
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                )
                is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel -> wrapViewModel(
                    viewModel = it,
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                )
                is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSmsItemViewModel -> wrapViewModel(
                    viewModel = it,
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                )
                is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSnapchatItemViewModel -> wrapViewModel(
                    viewModel = it,
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                )
                is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToWhatsappItemViewModel -> wrapViewModel(
                    viewModel = it,
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                )
                else -> throw Exception("Unrecognized view model found.\n" + "Possible types: [live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel, live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel, live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel, live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel, live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSmsItemViewModel, live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSnapchatItemViewModel, live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToWhatsappItemViewModel].")
            }
        })
    }

}
