/*
 * Predicate that is true only for sectioned list items carrying a friend prospect view model; any
 * other object gives false.
 */
package live.bunch.app.fragments.onboarding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

object IsFriendProspectItem : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return item is SectionedListItem.Item<*>
                && item.itemViewModel is OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.FriendProspectItemViewModel
    }
}
