/*
 * Maps each emitted item list to no-results items wrapped with the section metrics' tracker,
 * instance id and path, then emits the result as one list.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class NoResultsSectionItemsMapCollector(
    private val downstream: FlowCollector<List<FriendsAndChatListViewModel.NoResultsItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
) : FlowCollector<List<FriendsAndChatListViewModel.ItemViewModel>> {
    override suspend fun emit(value: List<FriendsAndChatListViewModel.ItemViewModel>) =
        downstream.emit(
            value.map {
                if (it is FriendsAndChatListViewModel.NoResultsItemViewModel) {
                    wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
                } else {
                    // A single item of any other type throws before the downstream emit, so the
                    // whole list is dropped and the exception propagates out of the collect call.
                    throw Exception(
                        "Unrecognized view model found.\n" +
                            "Possible types: [live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.NoResultsItemViewModel]."
                    )
                }
            }
        )
}
