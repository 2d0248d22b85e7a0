package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemLoadingBinding
import live.bunch.viewmodel.party.MyPartyModuleViewModel

class LoadingItemBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

    // The loading item has nothing to bind; only the types are checked.
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val itemViewModel = item.itemViewModel
        // These casts throw ClassCastException if the binding or view model is of the wrong type,
        // so a mismatched registration fails on bind.
        binding as AdapterItemLoadingBinding
        itemViewModel as MyPartyModuleViewModel.LoadingItemViewModel
    }

}
