/*
 * Binds an invite-friends list item by wiring its action button to the item's view model.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemInviteFriendsBinding
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal object InviteFriendsItemBinder:
        (SectionedListItem.Item<MyPartyModuleViewModel.InviteFriendsPartyItemViewModel>, AdapterItemInviteFriendsBinding) -> Unit by
        { item, binding ->
        binding.actionButton.setOnClickListener {
            // The invite item's button calls the same add-friends callback name as the add-friends
            // item, and each bind replaces any earlier listener.
            item.itemViewModel.onAddFriendsTapped()

        }
    }
