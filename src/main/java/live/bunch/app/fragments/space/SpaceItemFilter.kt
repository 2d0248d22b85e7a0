/*
 * Predicate that accepts only sectioned list items whose wrapped view model is a space. It rejects
 * headers and every other item type.
 */
package live.bunch.app.fragments.space

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.ExploreModuleViewModel

internal object SpaceItemFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return item is SectionedListItem.Item<*> && item.itemViewModel is ExploreModuleViewModel.SpaceViewModel
    }
}
