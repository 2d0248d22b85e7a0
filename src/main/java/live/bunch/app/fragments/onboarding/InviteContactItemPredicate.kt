/*
 * Stateless predicate that accepts only section list items whose view model is an invite contact
 * item. Any other value gives false.
 */
package live.bunch.app.fragments.onboarding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

internal object InviteContactItemPredicate : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean {
    return it is SectionedListItem.Item<*>
      && it.itemViewModel is OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.InviteContactItemViewModel
  }
}
