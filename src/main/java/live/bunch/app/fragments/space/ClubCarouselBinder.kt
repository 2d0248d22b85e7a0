/*
 * Binds a club carousel row. It casts the item's view model and the binding to their carousel
 * types, then fills the row's nested recycler view with the carousel items. Each item is bound by
 * a ClubCarouselItemBinder that shares the same owner fragment.
 */
package live.bunch.app.fragments.space

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.unicorn.databinding.AdapterItemClubCarouselBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

class ClubCarouselBinder(private val owner: ExploreModuleFragment) :
    (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    override fun invoke(
        item: SectionedListItem.Item<*>,
        binding: ViewBinding,
    ) {
        val vm = item.itemViewModel
        // Both casts throw ClassCastException if a non-carousel row, or a binding from another
        // layout, reaches this binder.
        val b = binding as AdapterItemClubCarouselBinding
        val carouselVm = vm as ExploreModuleViewModel.ClubCarouselViewModel
        b.recyclerView.bindItems(
            items = carouselVm.carouselItems,
            binder = ClubCarouselItemBinder(owner),
        )
    }
}
