/*
 * Accepts any list entry that is a header whose section view model is a SectionViewModel; items
 * are always rejected.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

object SectionHeaderPredicate : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SectionedListItem.Header<*> && item.sectionViewModel is FriendsAndChatListViewModel.SectionViewModel
}
