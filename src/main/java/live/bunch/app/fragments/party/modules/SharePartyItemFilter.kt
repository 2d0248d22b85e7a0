/*
 * Accepts only sectioned list items holding a share-party view model; the Item type argument is
 * erased at runtime, so the held view model is checked instead.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal object SharePartyItemFilter : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        return value is SectionedListItem.Item<*> &&
            value.itemViewModel is MyPartyModuleViewModel.SharePartyItemViewModel
    }
}
