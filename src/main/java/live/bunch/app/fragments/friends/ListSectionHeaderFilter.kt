/*
 * Predicate that accepts any sectioned-list header whose section view model is a
 * ListSectionViewModel, whatever its type argument. Everything else returns false.
 */
package live.bunch.app.fragments.friends

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.lists.ListSectionViewModel

object ListSectionHeaderFilter : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        if (it is SectionedListItem.Header<*>) {
            if (it.sectionViewModel is ListSectionViewModel<*>) {
                return true
            }
        }
        return false
    }
}
