/*
 * Wires a contacts-permission-required row so that its action button forwards taps to the row's
 * item view model through a click listener.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemContactsPermissionRequiredBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

class ContactsPermissionRequiredBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val itemViewModel = item.itemViewModel
        // Both casts throw ClassCastException when given any other binding or item view model
        // type.
        binding as AdapterItemContactsPermissionRequiredBinding
        itemViewModel as AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel
        binding.actionButton.setOnClickListener(PermissionRequiredClickListener(itemViewModel))
    }
}
