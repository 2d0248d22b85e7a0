/*
 * Handles each emitted chats-section list by checking every item against the three supported chat
 * item kinds. Each item is wrapped with the section's tracker, instance id and path before the new
 * list goes downstream. List order and size are kept, and a single unsupported item aborts the
 * whole emission.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel.ChatListItemViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel.ClubChatItemViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel.DirectChatItemViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel.GroupChatItemViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModelWithMetrics.ChatsSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

// Wraps every chat item of each emitted list by its concrete type; unknown types are rejected.
class ChatsSectionItemsMapCollector internal constructor(
    private val collector: FlowCollector<List<ChatListItemViewModel>>,
    private val metrics: ChatsSectionViewModelWithMetrics,
) : FlowCollector<List<ChatListItemViewModel>> {
    
    /**
     * The when picks a branch by runtime type, and smart casting gives each branch's wrapViewModel
     * call the item's concrete type as its receiver. For example, a list [direct, club] becomes
     * [wrapped direct, wrapped club], while an empty list is emitted as an empty list.
     */
    override suspend fun emit(value: List<ChatListItemViewModel>) {
        // The throw happens inside map, before this emit runs, so nothing from a list that holds
        // an unrecognized item reaches downstream. The exception ends collection of the upstream
        // flow and propagates to the caller of collect.
        collector.emit(
            value.map { viewModel ->
                when (viewModel) {
                    is DirectChatItemViewModel -> viewModel.wrapViewModel(
                        userActionTracker = metrics.userActionTracker,
                        screenInstanceId = metrics.instanceId,
                        path = metrics.path,
                    )
                    is GroupChatItemViewModel -> viewModel.wrapViewModel(
                        userActionTracker = metrics.userActionTracker,
                        screenInstanceId = metrics.instanceId,
                        path = metrics.path,
                    )
                    is ClubChatItemViewModel -> viewModel.wrapViewModel(
                        userActionTracker = metrics.userActionTracker,
                        screenInstanceId = metrics.instanceId,
                        path = metrics.path,
                    )
                    else -> throw Exception(
                        "Unrecognized view model found.\n" +
                            "Possible types: [live.bunch.viewmodel.chat.chat_list.ChatListViewModel.DirectChatItemViewModel, " +
                            "live.bunch.viewmodel.chat.chat_list.ChatListViewModel.GroupChatItemViewModel, " +
                            "live.bunch.viewmodel.chat.chat_list.ChatListViewModel.ClubChatItemViewModel]."
                    )
                }
            }
        )
    }
}
