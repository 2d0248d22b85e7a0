/*
 * Predicate that accepts only sectioned-list items whose item view model is a suggested-friend
 * item. Headers, other items and any other object return false.
 */
package live.bunch.app.fragments.friends

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

object SuggestedFriendItemFilter : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        if (it is SectionedListItem.Item<*>) {
            if (it.itemViewModel is AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel) {
                return true
            }
        }
        return false
    }
}
