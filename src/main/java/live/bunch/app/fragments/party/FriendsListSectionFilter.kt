/*
 * Selects which list sections belong to the friends list, returning true only for the five section
 * view model types tested below.
 */
package live.bunch.app.fragments.party

import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal object FriendsListSectionFilter :
    (ListSectionViewModel<*>) -> Boolean {

    /**
     * Uses type checks, so subclasses of these types also pass, and any other section type returns
     * false.
     */
    override fun invoke(section: ListSectionViewModel<*>): Boolean =
        section is FriendsAndChatListViewModel.SearchFriendsSectionViewModel ||
            section is FriendsAndChatListViewModel.ChatsSectionViewModel ||
            section is FriendsAndChatListViewModel.AddContactsSectionViewModel ||
            section is FriendsAndChatListViewModel.SuggestedFriendsSectionViewModel ||
            section is FriendsAndChatListViewModel.InviteFromOtherAppsSectionViewModel
}
