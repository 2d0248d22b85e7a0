/*
 * Matches SectionedListItem.Item values whose itemViewModel is a GameItemViewModel; every other
 * input, including non-items, returns false.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

object GameItemMatcher : Function1<Any, Boolean> {

    override fun invoke(it: Any): Boolean {
        return it is SectionedListItem.Item<*>
                && it.itemViewModel is SelectActivityViewModel.GameItemViewModel
    }

}
