/*
 * Binds a local-contact row into the shared matched-contact binding, through the bind overload for
 * local-contact view models.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

class AddLocalContactItemBinder:Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<*>, binding:ViewBinding)
    {
        // The casts throw ClassCastException unless the binding uses the matched-contact layout
        // and the item holds a local-contact view model.
        val itemViewModel=item.itemViewModel
        (binding as AdapterItemMatchedContactBinding).bind(itemViewModel as
                NotificationsModuleViewModel.AddContactsSectionViewModel.AddLocalContactItemViewModel)
    }
}
