/*
 * True only for list items whose view model is a suggested-friends item; any other kind of value
 * returns false.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal object SuggestedFriendsItemFilter : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        return value is SectionedListItem.Item<*> &&
            value.itemViewModel is MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel
    }
}
