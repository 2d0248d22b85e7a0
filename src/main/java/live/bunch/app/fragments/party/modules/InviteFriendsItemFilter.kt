/*
 * Predicate that accepts only sectioned-list items whose view model is the invite-friends kind,
 * rejecting headers and anything else.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal object InviteFriendsItemFilter : (Any) -> Boolean by { it:Any->
    it is SectionedListItem.Item<*> && it.itemViewModel is MyPartyModuleViewModel.InviteFriendsPartyItemViewModel
}
