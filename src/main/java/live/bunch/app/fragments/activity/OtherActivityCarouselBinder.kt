/*
 * Fills an other-activity carousel row by handing the carousel view model's items to the row's
 * nested recycler view, along with an item binder for each entry.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.unicorn.databinding.AdapterItemActivityOtherActivityCarouselBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

/**
 * Holds the enclosing screen's content binding only to pass it on to each item binder it creates.
 */
class OtherActivityCarouselBinder(private val contentBinding: ViewSelectActivityContentBinding) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val itemViewModel = item.itemViewModel
        // Both casts throw ClassCastException if this binder is paired with a binding or view
        // model of another row type.
        val viewHolderBinding = binding as AdapterItemActivityOtherActivityCarouselBinding
        val viewModel = itemViewModel as SelectActivityViewModel.OtherActivityCarouselViewModel
        // A new item binder is built on every bind call, each sharing the same content binding.
        viewHolderBinding.recyclerView.bindItems(viewModel.carouselItems, itemBinder = OtherActivityCarouselItemBinder(contentBinding))
    }
}
