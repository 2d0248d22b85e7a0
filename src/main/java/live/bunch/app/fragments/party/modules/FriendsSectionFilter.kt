/*
 * Decides which list sections count as friend sections: it accepts five MyPartyModuleViewModel
 * section types and rejects everything else.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal object FriendsSectionFilter : (ListSectionViewModel<*>) -> Boolean {

    /**
     * Matching is by runtime type, so subclasses of the listed types also pass.
     */
    override fun invoke(section: ListSectionViewModel<*>): Boolean = when (section) {
        is MyPartyModuleViewModel.OnlineFriendsSectionViewModel -> true
        is MyPartyModuleViewModel.InviteFriendsSectionViewModel -> true
        is MyPartyModuleViewModel.SuggestedFriendsSectionViewModel -> true
        is MyPartyModuleViewModel.SearchFriendsSectionViewModel -> true
        is MyPartyModuleViewModel.UsersOnBunchSectionViewModel -> true
        else -> false
    }

}
