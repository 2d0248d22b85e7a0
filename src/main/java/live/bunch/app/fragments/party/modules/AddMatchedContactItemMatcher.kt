/*
 * Returns true only for sectioned list items whose view model is an add-matched-contact item.
 * Every other value gives false.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.NotificationsModuleViewModel

object AddMatchedContactItemMatcher: (Any) -> Boolean{
override fun invoke(it:Any):Boolean  = it is SectionedListItem.Item<*> &&
        it.itemViewModel is NotificationsModuleViewModel.AddContactsSectionViewModel.AddMatchedContactItemViewModel
}
