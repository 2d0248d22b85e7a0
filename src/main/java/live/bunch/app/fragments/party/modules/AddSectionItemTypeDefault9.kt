/*
 * Predicate that accepts only list items whose view model is the what's-new clubs-access-approved
 * entry.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.NotificationsModuleViewModel

object AddSectionItemTypeDefault9 :
    Function1<Any, Boolean> {
    /**
     * Values that are not list items short-circuit to false.
     */
    override fun invoke(it: Any) = it is SectionedListItem.Item<*> &&
            it.itemViewModel is NotificationsModuleViewModel.WhatsNewSectionViewModel.ClubsAccessApprovedViewModel
}
