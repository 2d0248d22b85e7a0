/*
 * Fills an inflated what's-new row from its item's view model. It shows the headline and clips the
 * root to its outline. It also gives the row and its dismiss button click listeners that are each
 * built from that same view model.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemPartyNotificationModuleWhatsNewBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

class WhatsNewItemBinder:Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<*>, binding:ViewBinding)
    {
        val itemViewModel=item.itemViewModel

        // Both casts throw ClassCastException for any other binding or view model type, so this
        // binder must only receive rows from the what's-new factory together with what's-new
        // items.
        with(binding as AdapterItemPartyNotificationModuleWhatsNewBinding){
            val viewModel=itemViewModel as NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel
            // Clipping to the outline keeps content inside the root's outline shape.
            root.clipToOutline=true
            titleTextView.bindText(viewModel.headline)
            root.setOnClickListener(WhatsNewRowClickListener(viewModel))
            dismissButton.setOnClickListener(WhatsNewDismissClickListener(viewModel))
        }
    }
}
