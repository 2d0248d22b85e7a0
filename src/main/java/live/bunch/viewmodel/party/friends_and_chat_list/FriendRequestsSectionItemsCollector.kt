/*
 * Turns each upstream list of ItemViewModel into a list of FriendRequestsItemViewModel, replacing
 * every item with wrapViewModel's result for it and the section metrics' userActionTracker,
 * instanceId and path.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.FriendRequestsItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ItemViewModel
import live.bunch.viewmodel.wrapViewModel

class FriendRequestsSectionItemsCollector<T>(
    private val collector: FlowCollector<List<FriendRequestsItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.FriendRequestsSectionViewModelWithMetrics
) : FlowCollector<T> {

    /**
     * The whole mapped list is built before the single emit, so downstream receives exactly one
     * list per upstream value, in the same order.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            (value as List<ItemViewModel>).map {
                // Every element must be a FriendRequestsItemViewModel; one item of another type
                // throws, so nothing is emitted for that list, while an empty list emits an empty
                // list.
                when (it) {
                    is FriendRequestsItemViewModel -> wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )

                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.FriendRequestsItemViewModel].")
                }
            }
        )
    }
}
