/*
 * Predicate that accepts only list items whose view model is the what's-new change-username entry.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.NotificationsModuleViewModel

object AddSectionItemTypeDefault5 :
    Function1<Any, Boolean> {
    /**
     * Any value that is not a list item returns false.
     */
    override fun invoke(it: Any) = it is SectionedListItem.Item<*> &&
            it.itemViewModel is NotificationsModuleViewModel.WhatsNewSectionViewModel.ChangeUsernameViewModel
}
