/*
 * Accepts list entries that are items carrying a friend-requests view model; headers and other
 * item kinds give false.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

object FriendRequestsItemPredicate : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SectionedListItem.Item<*> && item.itemViewModel is FriendsAndChatListViewModel.FriendRequestsItemViewModel
}
