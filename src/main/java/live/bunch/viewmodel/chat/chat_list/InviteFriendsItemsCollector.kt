/*
 * Turns each upstream value, expected to be a list of chat list items, into a list of
 * invite-friends items. Each item is wrapped with the tracker, instance id and path taken from the
 * section's metrics, and the list is then emitted downstream.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

internal class InviteFriendsItemsCollector(
    private val collector: FlowCollector<List<ChatListViewModel.InviteFriendsItemViewModel>>,
    private val metrics: ChatListViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mapping keeps order and size, so an empty list emits an empty list.
        collector.emit((value as List<ChatListViewModel.ChatListItemViewModel>).map {
            if (it is ChatListViewModel.InviteFriendsItemViewModel) {
                it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path,
                )
            } else {
                // Any other item type throws, so nothing from that list is emitted.
                throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.chat.chat_list.ChatListViewModel.InviteFriendsItemViewModel].")
            }
        })
    }
}
