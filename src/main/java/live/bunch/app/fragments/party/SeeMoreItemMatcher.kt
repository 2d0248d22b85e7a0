/*
 * Recognises see-more rows among the list's mixed entries.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

object SeeMoreItemMatcher: (Any) -> Boolean {
    /**
     * True only for a SectionedListItem.Item<*> holding a see-more view model; any other entry yields
     * false.
     */
    override fun invoke(it: Any): Boolean = it is SectionedListItem.Item<*> && it.itemViewModel is FriendsAndChatListViewModel.SeeMoreItemViewModel
}
