/*
 * Returns true only for a list Item whose view model is an IncomingClubInviteViewModel. Headers
 * and any other object give false.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.NotificationsModuleViewModel

internal object IncomingClubInviteFilter : Function1<Any, Boolean> {
    override fun invoke(item: Any) =
        item is SectionedListItem.Item<*> && item.itemViewModel is NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel
}
