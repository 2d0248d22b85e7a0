/*
 * Takes each list of item view models from upstream and builds a new list in which every
 * suggested-friend item and see-more item is passed through wrapViewModel. The wrapping uses the
 * section's userActionTracker, instanceId and path from metrics. The new list is then sent
 * downstream. The collector keeps no state of its own, so it can receive any number of lists one
 * after another.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

//
// Collector which will wrap existing suggested friends view model items with additional metrics
// tracking functionality
//
class SuggestedFriendsItemsMapCollector<T>(
    private val downstream: FlowCollector<List<FriendsAndChatListViewModel.ItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics,
) : FlowCollector<T> {
    /**
     * The list cast is unchecked, so element types are only checked by the when below. Order and
     * length are kept, and an empty list yields an empty list. Any other item type throws, which
     * ends the collection.
     */
    override suspend fun emit(value: T) {
        (value as List<FriendsAndChatListViewModel.ItemViewModel>)
            .map { item ->
                when (item) {
                    is FriendsAndChatListViewModel.SuggestedFriendItemViewModel -> wrapViewModel(
                        viewModel = item,
                        userActionTracker = metrics.userActionTracker,
                        screenInstanceId = metrics.instanceId,
                        path = metrics.path
                    )

                    is FriendsAndChatListViewModel.SeeMoreItemViewModel -> wrapViewModel(
                        viewModel = item,
                        userActionTracker = metrics.userActionTracker,
                        screenInstanceId = metrics.instanceId,
                        path = metrics.path
                    )

                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.SuggestedFriendItemViewModel, live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.SeeMoreItemViewModel].")
                }
            }
            .also {
                // The whole list is mapped before this emit, so downstream gets nothing from a
                // list that holds an unrecognized item.
                downstream.emit(it)
            }
    }
}
