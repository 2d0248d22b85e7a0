/*
 * Matches sectioned-list items whose view model is a FindFriendsFromContactsItemViewModel; any
 * other object, item or not, yields false.
 */
package live.bunch.app.fragments.friends

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel.FindFriendsFromContactsItemViewModel

object FindFriendsFromContactsItemPredicate : (Any) -> Boolean {

  override fun invoke(item: Any) =
      item is SectionedListItem.Item<*> &&
        item.itemViewModel is FindFriendsFromContactsItemViewModel
}
