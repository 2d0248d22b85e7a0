/*
 * Matches list entries that are sectioned items whose view model is a club carousel; headers and
 * all other entries return false.
 */
package live.bunch.app.fragments.space

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.ExploreModuleViewModel

object ClubCarouselItemFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return item is SectionedListItem.Item<*> && item.itemViewModel is ExploreModuleViewModel.ClubCarouselViewModel
    }
}
