/*
 * Returns true only for sectioned-list items carrying an InviteContactItemViewModel; all other
 * inputs, items or not, give false.
 */
package live.bunch.app.fragments.friends

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel

object InviteContactsItemPredicate : (Any) -> Boolean {

  override fun invoke(item: Any) =
      item is SectionedListItem.Item<*> &&
        item.itemViewModel is InviteContactItemViewModel
}
