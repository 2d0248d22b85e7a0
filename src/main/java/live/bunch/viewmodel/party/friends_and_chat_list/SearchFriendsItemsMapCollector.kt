/*
 * Turns every upstream list into a list of friend items, wrapping each with the metrics' tracker,
 * instance id and path before a single downstream emit.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class SearchFriendsItemsMapCollector(
    private val downstream: FlowCollector<List<FriendsAndChatListViewModel.FriendItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.SearchFriendsSectionViewModelWithMetrics
) : FlowCollector<List<FriendsAndChatListViewModel.ItemViewModel>> {
    /**
     * Example: a list of three friend items becomes three wrapped items in the same order; an
     * empty list is emitted as empty.
     */
    override suspend fun emit(value: List<FriendsAndChatListViewModel.ItemViewModel>) =
        downstream.emit(
            value.map {
                if (it is FriendsAndChatListViewModel.FriendItemViewModel) {
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                } else {
                    // Any non-friend item throws here, so none of that list reaches downstream.
                    throw Exception(
                        "Unrecognized view model found.\n" +
                            "Possible types: [live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.FriendItemViewModel]."
                    )
                }
            }
        )
}
