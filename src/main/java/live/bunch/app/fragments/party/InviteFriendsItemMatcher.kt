/*
 * Recognises invite-friends rows among the list's mixed entries.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

object InviteFriendsItemMatcher: (Any) -> Boolean {
    /**
     * True only for a SectionedListItem.Item<*> whose view model is the invite-friends type; headers
     * and other entries yield false.
     */
    override fun invoke(it: Any): Boolean = it is SectionedListItem.Item<*> && it.itemViewModel is FriendsAndChatListViewModel.InviteFriendsItemViewModel
}
