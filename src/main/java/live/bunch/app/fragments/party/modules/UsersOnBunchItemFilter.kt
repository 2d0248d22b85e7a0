/*
 * True only for sectioned list items holding a users-on-bunch view model; the Item type argument
 * is erased at runtime, so the held instance is checked.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal object UsersOnBunchItemFilter : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        return value is SectionedListItem.Item<*> &&
            value.itemViewModel is MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel
    }
}
