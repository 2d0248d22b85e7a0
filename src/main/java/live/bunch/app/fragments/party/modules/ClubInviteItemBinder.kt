/*
 * Binds a club invite row: it clips the root to its outline and passes the item's view model to
 * the binding.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemClubInviteNotificationBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

internal object ClubInviteItemBinder : Function2<SectionedListItem.Item<*>, AdapterItemClubInviteNotificationBinding, Unit> {
    override fun invoke(sectionItem: SectionedListItem.Item<*>, binding: AdapterItemClubInviteNotificationBinding) {

        binding
            .root
            .clipToOutline = true

        // The cast runs during binding. Items accepted by IncomingClubInviteFilter always satisfy
        // it, and any other view model throws ClassCastException here.
        binding.bindViewModel(
            sectionItem.itemViewModel as NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel
        )

    }
}
