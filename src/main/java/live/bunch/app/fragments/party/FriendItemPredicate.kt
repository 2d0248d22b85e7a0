/*
 * Returns true only for a sectioned-list item whose view model is a friend item. Any other object
 * of any type yields false.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal object FriendItemPredicate : (Any) -> Boolean {

    override fun invoke(item: Any): Boolean =
        item is SectionedListItem.Item<*> && item.itemViewModel is FriendsAndChatListViewModel.FriendItemViewModel

}
