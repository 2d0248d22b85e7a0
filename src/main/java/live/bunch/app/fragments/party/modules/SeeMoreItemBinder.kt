/*
 * Binds a see-more row by handing its view model to the shared bind extension for that binding
 * type.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.unicorn.databinding.AdapterItemSeeMoreBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

class SeeMoreItemBinder:Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<*>, binding:ViewBinding)
    {
        // The casts fail with ClassCastException unless the binding comes from the see-more
        // factory and the item holds a see-more view model.
        val itemViewModel=item.itemViewModel
        (binding as AdapterItemSeeMoreBinding).bind(itemViewModel as NotificationsModuleViewModel.SeeMoreItemViewModel)
    }
}
