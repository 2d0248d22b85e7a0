/*
 * Matches list entries that are items holding a JoinByCodeViewModel; headers, other item view
 * models and non-item objects give false.
 */
package live.bunch.app.fragments.space

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.ExploreModuleViewModel

internal object JoinByCodeItemPredicate : (Any) -> Boolean {

    override fun invoke(it: Any): Boolean {
        return it is SectionedListItem.Item<*> && it.itemViewModel is ExploreModuleViewModel.JoinByCodeViewModel
    }
}
