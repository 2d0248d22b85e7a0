/*
 * Recognises rows carrying the invite-from-other-apps carousel view model among the list's mixed
 * entries.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

object InviteFromOtherAppsCarouselItemMatcher: (Any) -> Boolean {
    /**
     * True only for a SectionedListItem.Item<*> with that carousel view model; every other entry
     * yields false.
     */
    override fun invoke(it: Any): Boolean = it is SectionedListItem.Item<*> && it.itemViewModel is FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel
}
