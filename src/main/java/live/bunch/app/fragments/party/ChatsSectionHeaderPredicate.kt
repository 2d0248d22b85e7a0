/*
 * Recognises list entries that are headers backed by the chats section view model, selecting them
 * for chat-header handling.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

object ChatsSectionHeaderPredicate : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SectionedListItem.Header<*> && item.sectionViewModel is FriendsAndChatListViewModel.ChatsSectionViewModel
}
