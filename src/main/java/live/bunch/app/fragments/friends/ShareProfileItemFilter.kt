/*
 * Predicate that accepts only sectioned-list items carrying a share-profile item view model.
 * Headers, other item types and non-item objects all return false.
 */
package live.bunch.app.fragments.friends

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

object ShareProfileItemFilter : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        if (it is SectionedListItem.Item<*>) {
            if (it.itemViewModel is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel) {
                return true
            }
        }
        return false
    }
}
