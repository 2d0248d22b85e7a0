/*
 * Returns true only for section headers whose section view model is an
 * ExperiencesSectionViewModel; items and other objects yield false.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

object ExperiencesSectionHeaderPredicate : (Any) -> Boolean {

    override fun invoke(it: Any) =
        it is SectionedListItem.Header<*> && it.sectionViewModel is SelectActivityViewModel.ExperiencesSectionViewModel

}
