/*
 * Accepts list entries that are items carrying a direct-chat view model, so only those get the
 * direct-chat row.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

object DirectChatItemPredicate : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SectionedListItem.Item<*> && item.itemViewModel is FriendsAndChatListViewModel.DirectChatItemViewModel
}
