/*
 * Accepts only section headers whose section view model is the search friends section; the safe
 * cast makes non-headers yield false.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

object SearchFriendsHeaderFilter : (Any) -> Boolean {

    override fun invoke(it: Any): Boolean =
        (it as? SectionedListItem.Header<*>)?.sectionViewModel is FriendsAndChatListViewModel.SearchFriendsSectionViewModel
}
