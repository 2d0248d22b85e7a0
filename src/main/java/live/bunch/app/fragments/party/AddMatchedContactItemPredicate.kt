/*
 * Returns true only for sectioned-list items carrying an add-matched-contact view model; anything
 * else, including non-item entries, yields false.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class AddMatchedContactItemPredicate : Function1<Any, Boolean> {
    override fun invoke(item: Any): Boolean =
        item is SectionedListItem.Item<*> && item.itemViewModel is FriendsAndChatListViewModel.AddMatchedContactItemViewModel
}
