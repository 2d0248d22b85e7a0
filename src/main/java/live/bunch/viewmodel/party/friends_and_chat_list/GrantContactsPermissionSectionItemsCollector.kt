/*
 * Maps each upstream list of ItemViewModel to a list of GrantContactsPermissionItemViewModel,
 * replacing every item with wrapViewModel's result for it plus the section metrics'
 * userActionTracker, instanceId and path.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.GrantContactsPermissionItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ItemViewModel
import live.bunch.viewmodel.wrapViewModel

class GrantContactsPermissionSectionItemsCollector<T>(
    private val collector: FlowCollector<List<GrantContactsPermissionItemViewModel>>,
    private val metrics: FriendsAndChatListViewModelWithMetrics.GrantContactsPermissionSectionViewModelWithMetrics
) : FlowCollector<T> {

    /**
     * Mapping finishes before the single emit, so downstream gets one whole list per upstream
     * value with order kept.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            (value as List<ItemViewModel>).map {
                // Only GrantContactsPermissionItemViewModel elements are accepted; any other type
                // throws and the list is never emitted, while an empty list emits an empty list.
                when (it) {
                    is GrantContactsPermissionItemViewModel -> wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )

                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.GrantContactsPermissionItemViewModel].")
                }
            }
        )
    }
}
