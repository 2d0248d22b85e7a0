/*
 * Binds a your-friends carousel row by giving the nested recycler view the carousel items, the
 * view model's diffable key and an item binder built from the screen's content binding and a
 * presence-time formatter.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.app.format.PresenceTimestampDifferenceFormatter
import live.bunch.unicorn.databinding.AdapterItemYourFriendsCarouselBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

/**
 * This class never reads either constructor value itself; it only passes both on to each item
 * binder it creates.
 */
class YourFriendsCarouselBinder(
    private val contentBinding: ViewSelectActivityContentBinding,
    private val carouselPresenceTimeDiffFormatter: PresenceTimestampDifferenceFormatter,
) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val itemViewModel = item.itemViewModel
        // Both casts throw ClassCastException if the row's binding or view model belongs to
        // another carousel type.
        val viewHolderBinding = binding as AdapterItemYourFriendsCarouselBinding
        val yourFriendsCarouselViewModel = itemViewModel as SelectActivityViewModel.YourFriendsCarouselViewModel
        // This is the only carousel binder here that also passes a diffableKey to bindItems.
        viewHolderBinding.recyclerView.bindItems(yourFriendsCarouselViewModel.carouselItems, diffableKey = yourFriendsCarouselViewModel.diffableKey, itemBinder = YourFriendsCarouselItemBinder(contentBinding, carouselPresenceTimeDiffFormatter))
    }
}
