/*
 * Maps each upstream list of chat list sections to a list of wrapped sections and emits it
 * downstream. Each section is wrapped with the chat list metrics' tracker, instance id and path.
 * Only invite-friends and chats sections are accepted.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

internal class SectionsCollector(
    private val collector: FlowCollector<List<Any?>>,
    private val metrics: ChatListViewModelWithMetrics,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Order is kept, so a list of [invite section, chats section] emits [wrapped invite,
        // wrapped chats].
        collector.emit((value as List<ChatListViewModel.ChatListSectionViewModel>).map {
            // Each element is matched by type, and any other section type throws before that list
            // is emitted.
            when (it) {
                is ChatListViewModel.InviteFriendsSectionViewModel -> it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path,
                )
                is ChatListViewModel.ChatsSectionViewModel -> it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path,
                )
                else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.chat.chat_list.ChatListViewModel.InviteFriendsSectionViewModel, live.bunch.viewmodel.chat.chat_list.ChatListViewModel.ChatsSectionViewModel].")
            }
        })
    }
}
