/*
 * Matches only section headers whose view model is YourClubsSectionViewModel; items and every
 * other header give false.
 */
package live.bunch.app.fragments.space

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.ExploreModuleViewModel

object YourClubsHeaderPredicate : (Any) -> Boolean {

    override fun invoke(it: Any): Boolean {
        return it is SectionedListItem.Header<*> && it.sectionViewModel is ExploreModuleViewModel.YourClubsSectionViewModel
    }
}
