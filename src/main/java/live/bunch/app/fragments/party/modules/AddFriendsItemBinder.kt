/*
 * Binds an add-friends list item by sending taps on its button to the item's view model.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemAddFriendsBinding
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal object AddFriendsItemBinder :
    (SectionedListItem.Item<MyPartyModuleViewModel.AddFriendsPartyItemViewModel>, AdapterItemAddFriendsBinding) -> Unit by { item, binding ->

    binding.addFriendsButton.setOnClickListener {
        // Each bind replaces the button's single click listener, so rebinding a view does not
        // stack handlers.
        item.itemViewModel.onAddFriendsTapped()
    }

}
