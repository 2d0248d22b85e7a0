/*
 * Returns true for section headers whose section view model is any SectionViewModel; other objects
 * yield false.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

object SectionViewModelHeaderPredicate : (Any) -> Boolean {

    override fun invoke(it: Any) =
        it is SectionedListItem.Header<*> && it.sectionViewModel is SelectActivityViewModel.SectionViewModel

}
