/*
 * Returns true only for sectioned list items whose view model is a suggested-friend item. Any
 * other value gives false.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.NotificationsModuleViewModel

object SuggestedFriendItemMatcher:(Any)->Boolean {
    override fun invoke(it: Any)=
            it is SectionedListItem.Item<*> && it.itemViewModel is NotificationsModuleViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel
}
