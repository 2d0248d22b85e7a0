/*
 * Matches only section headers whose view model is the Your clubs section model; items and other
 * headers return false.
 */
package live.bunch.app.fragments.space

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.ExploreModuleViewModel

object YourClubsHeaderFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return item is SectionedListItem.Header<*> && item.sectionViewModel is ExploreModuleViewModel.YourClubsSectionViewModel
    }
}
