/*
 * Predicate that accepts only sectioned-list items whose view model is the no-friend-results kind,
 * rejecting headers and anything else.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal object NoFriendResultsItemFilter : (Any) -> Boolean by { it:Any->
    it is SectionedListItem.Item<*> && it.itemViewModel is MyPartyModuleViewModel.NoFriendResultsPartyItemViewModel
}
