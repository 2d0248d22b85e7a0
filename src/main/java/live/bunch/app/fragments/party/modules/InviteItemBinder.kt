/*
 * Binds a friend-request row: it clips the root to its outline and hands the item's view model to
 * the binding.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemPartyNotificationModuleInviteBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

internal object InviteItemBinder : Function2<SectionedListItem.Item<*>, AdapterItemPartyNotificationModuleInviteBinding, Unit> {
    override fun invoke(sectionItem: SectionedListItem.Item<*>, binding: AdapterItemPartyNotificationModuleInviteBinding) {

        binding
            .root
            .clipToOutline = true

        // The cast happens at bind time, so a mismatched item fails at once. Items accepted by
        // IncomingFriendRequestFilter always pass this cast.
        binding.bindViewModel(
            sectionItem.itemViewModel as NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel
        )

    }
}
