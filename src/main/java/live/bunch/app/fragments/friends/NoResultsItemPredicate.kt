/*
 * Accepts only sectioned-list items whose view model is a NoResultsItemViewModel, so other
 * objects, items included, are rejected.
 */
package live.bunch.app.fragments.friends

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.NoResultsSectionViewModel

object NoResultsItemPredicate : (Any) -> Boolean {

  override fun invoke(item: Any) =
      item is SectionedListItem.Item<*> &&
        item.itemViewModel is NoResultsSectionViewModel.NoResultsItemViewModel
}
