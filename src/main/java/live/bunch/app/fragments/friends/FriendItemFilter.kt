/*
 * Predicate that accepts only sectioned-list items whose item view model is a friend item.
 * Headers, other item types and any other object return false.
 */
package live.bunch.app.fragments.friends

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

object FriendItemFilter : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        if (it is SectionedListItem.Item<*>) {
            if (it.itemViewModel is AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel) {
                return true
            }
        }
        return false
    }
}
