/*
 * Binds a carousel row by handing the item's carouselItems to the row's inner recyclerView through
 * bindItems, with a CarouselItemsListener built on thisBind as each inner item's binder.
 */
package live.bunch.app.fragments.space

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.unicorn.databinding.AdapterItemClubCarouselBinding
import live.bunch.unicorn.databinding.ViewExploreContentBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

class ClubCarouselItemBinder(
    private val thisBind: ViewExploreContentBinding,
) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Both casts assume the item passed ClubCarouselItemPredicate; any other item or binding
        // type throws ClassCastException.
        val viewModel = item.itemViewModel as ExploreModuleViewModel.ClubCarouselViewModel
        (binding as AdapterItemClubCarouselBinding).recyclerView.bindItems(
            viewModel.carouselItems,
            bindItem = CarouselItemsListener(thisBind),
        )
    }
}
