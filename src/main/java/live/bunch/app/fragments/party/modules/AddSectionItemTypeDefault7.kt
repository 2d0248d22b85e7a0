/*
 * Binds a change-username list item to its inflated row, sending row taps and dismiss-button taps
 * to separate listeners that both hold the item's view model.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemNotificationModuleChangeUsernameBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

class AddSectionItemTypeDefault7 :
    Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Both casts assume the item already passed the change-username type check; any other item
        // throws ClassCastException.
        val itemViewModel = item.itemViewModel as NotificationsModuleViewModel.WhatsNewSectionViewModel.ChangeUsernameViewModel
        (binding as AdapterItemNotificationModuleChangeUsernameBinding).let {
            // Clips the row's content to its background outline, such as rounded corners.
            it.root.clipToOutline = true
            it.root.setOnClickListener(
                ChangeUsernameRowClickListener(itemViewModel)
            )
            it.dismissButton.setOnClickListener(
                ChangeUsernameDismissClickListener(itemViewModel)
            )
        }
    }
}
