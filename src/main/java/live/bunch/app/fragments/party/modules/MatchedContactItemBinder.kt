/*
 * Binds a matched-contact row through the bind extension, which is selected by the binding and
 * view model types.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

class MatchedContactItemBinder:Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<*>, binding:ViewBinding)
    {
        // Both casts throw ClassCastException for a mismatched binding or view model. This binder
        // must only be paired with the matched-contact factory and matcher.
        val itemViewModel=item.itemViewModel
        (binding as AdapterItemMatchedContactBinding).bind(itemViewModel as
                NotificationsModuleViewModel.AddContactsSectionViewModel.AddMatchedContactItemViewModel)
    }
}
