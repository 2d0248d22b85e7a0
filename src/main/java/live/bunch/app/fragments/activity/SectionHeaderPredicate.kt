/*
 * Returns true only for section headers whose view model is a SectionViewModel; item entries and
 * headers with other section types return false.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

/**
 * Matches the plain section headers of the Select Activity screen.
 */
public object SectionHeaderPredicate : (Any) -> Boolean {

    override fun invoke(it: Any): Boolean {
        return it is SectionedListItem.Header<*>
            && it.sectionViewModel is SelectActivityViewModel.SectionViewModel
    }
}
