/*
 * Matches only sectioned list items whose held view model is a loading item, so that row type can
 * be picked out.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.MyPartyModuleViewModel

object LoadingItemFilter : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        return value is SectionedListItem.Item<*> &&
            value.itemViewModel is MyPartyModuleViewModel.LoadingItemViewModel
    }
}
