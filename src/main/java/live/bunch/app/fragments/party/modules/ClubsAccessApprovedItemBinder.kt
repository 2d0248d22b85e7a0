/*
 * Binds a clubs-access-approved row. A tap on the row goes to the view model's item handler, and a
 * tap on the dismiss button goes to its dismiss handler.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemNotificationModuleClubsAccessApprovedBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

internal object ClubsAccessApprovedItemBinder : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {

        val itemViewModel = item.itemViewModel

        // Both casts run at bind time. The binding must come from
        // ClubsAccessApprovedBindingInflater, and the item's view model must be
        // ClubsAccessApprovedViewModel, or a ClassCastException is thrown.
        with (binding as AdapterItemNotificationModuleClubsAccessApprovedBinding) {

            with (itemViewModel as NotificationsModuleViewModel.WhatsNewSectionViewModel.ClubsAccessApprovedViewModel) {

                root.clipToOutline = true
                // The row and the dismiss button each get their own listener, so a tap on the
                // button calls onDismissTapped rather than onItemTapped.
                root.setOnClickListener {
                    onItemTapped()
                }

                dismissButton.setOnClickListener {
                    onDismissTapped()
                }

            }
        }
    }
}
