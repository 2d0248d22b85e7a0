/*
 * Sits between an upstream flow of section lists and a downstream collector, and rewrites every
 * list before passing it on. Each element is matched against nine known section types and handed
 * to wrapViewModel, along with the tracker, instance id and path read from the instrumented view
 * model. Any other type aborts the emission with an exception.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import live.bunch.viewmodel.wrapViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state beyond these two references, and reads instrumented again for every element, so
 * the tracker, instanceId and path are whatever it exposes at emission time.
 */
class SectionsWrappingCollector(
    private val downstream: FlowCollector<List<FriendsAndChatListViewModel.SectionViewModel>>,
    private val instrumented: FriendsAndChatListViewModelWithMetrics
) : FlowCollector<List<FriendsAndChatListViewModel.SectionViewModel>> {
    /**
     * Builds the whole mapped list first and emits it once, so order and size match the input. An
     * empty list is passed on as an empty list, and if any element fails to match, nothing from
     * that list reaches downstream.
     */
    override suspend fun emit(value: List<FriendsAndChatListViewModel.SectionViewModel>) {
        downstream.emit(value
            .map {
                // Inside each branch it is smart-cast to the matched subtype, so wrapViewModel
                // receives the concrete section type rather than SectionViewModel. The nine
                // branches differ only in that type, so a new section subtype needs a branch here
                // and an entry in the message below.
                when (it) {
                    is FriendsAndChatListViewModel.FriendRequestsSectionViewModel -> wrapViewModel(
                        it,
                        instrumented.userActionTracker,
                        instrumented.instanceId,
                        instrumented.path
                    )
                    is FriendsAndChatListViewModel.InviteFriendsSectionViewModel -> wrapViewModel(
                        it,
                        instrumented.userActionTracker,
                        instrumented.instanceId,
                        instrumented.path
                    )
                    is FriendsAndChatListViewModel.SearchFriendsSectionViewModel -> wrapViewModel(
                        it,
                        instrumented.userActionTracker,
                        instrumented.instanceId,
                        instrumented.path
                    )
                    is FriendsAndChatListViewModel.ChatsSectionViewModel -> wrapViewModel(
                        it,
                        instrumented.userActionTracker,
                        instrumented.instanceId,
                        instrumented.path
                    )
                    is FriendsAndChatListViewModel.NoResultsSectionViewModel -> wrapViewModel(
                        it,
                        instrumented.userActionTracker,
                        instrumented.instanceId,
                        instrumented.path
                    )
                    is FriendsAndChatListViewModel.AddContactsSectionViewModel -> wrapViewModel(
                        it,
                        instrumented.userActionTracker,
                        instrumented.instanceId,
                        instrumented.path
                    )
                    is FriendsAndChatListViewModel.SuggestedFriendsSectionViewModel -> wrapViewModel(
                        it,
                        instrumented.userActionTracker,
                        instrumented.instanceId,
                        instrumented.path
                    )
                    is FriendsAndChatListViewModel.GrantContactsPermissionSectionViewModel -> wrapViewModel(
                        it,
                        instrumented.userActionTracker,
                        instrumented.instanceId,
                        instrumented.path
                    )
                    is FriendsAndChatListViewModel.InviteFromOtherAppsSectionViewModel -> wrapViewModel(
                        it,
                        instrumented.userActionTracker,
                        instrumented.instanceId,
                        instrumented.path
                    )
                    else -> {
                        // Thrown from inside emit, so it propagates out of the upstream collect
                        // and ends that collection instead of skipping the element. The message
                        // names the nine accepted types.
                        throw Exception(
                            "Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.FriendRequestsSectionViewModel, live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.InviteFriendsSectionViewModel, live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.SearchFriendsSectionViewModel, live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ChatsSectionViewModel, live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.NoResultsSectionViewModel, live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.AddContactsSectionViewModel, live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.SuggestedFriendsSectionViewModel, live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.GrantContactsPermissionSectionViewModel, live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.InviteFromOtherAppsSectionViewModel]."
                        )
                    }
                }
            }
        )
    }
}
