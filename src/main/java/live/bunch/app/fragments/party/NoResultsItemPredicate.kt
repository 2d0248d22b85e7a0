/*
 * Returns true only for sectioned-list items whose view model is a no-results item; any other
 * entry yields false.
 */
package live.bunch.app.fragments.party

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class NoResultsItemPredicate : Function1<Any, Boolean> {
    override fun invoke(item: Any): Boolean =
        item is SectionedListItem.Item<*> && item.itemViewModel is FriendsAndChatListViewModel.NoResultsItemViewModel
}
