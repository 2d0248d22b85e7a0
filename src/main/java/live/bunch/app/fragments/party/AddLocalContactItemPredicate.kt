/*
 * Returns true only for sectioned-list items whose view model is an add-local-contact item; other
 * entries yield false.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class AddLocalContactItemPredicate : Function1<Any, Boolean> {
    override fun invoke(item: Any): Boolean =
        item is SectionedListItem.Item<*> && item.itemViewModel is FriendsAndChatListViewModel.AddLocalContactItemViewModel
}
