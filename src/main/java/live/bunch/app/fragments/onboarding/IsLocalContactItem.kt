/*
 * Predicate that is true only for sectioned list items whose view model is a local contact item;
 * every other object yields false.
 */
package live.bunch.app.fragments.onboarding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

object IsLocalContactItem : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return item is SectionedListItem.Item<*>
                && item.itemViewModel is OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.LocalContactItemViewModel
    }
}
