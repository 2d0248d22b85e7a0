/*
 * Adapts the shared add-matched-contact behaviour into a friends-and-chat list item for one
 * matched suggested contact.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import live.bunch.model.SuggestedContact
import live.bunch.viewmodel.contacts_matching.common.CommonAddMatchedContactViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.scope.Scope

class AddMatchedContactItemViewModelImpl(
    private val matchedContact: SuggestedContact.Matched,
    override val scope: Scope
) : CommonAddMatchedContactViewModelImpl(matchedContact ,scope), FriendsAndChatListViewModel.AddMatchedContactItemViewModel {
    /**
     * The friend prospect id gives the item a stable identity for list diffing.
     */
    override val diffableKey: DiffableKey =
        DiffableKey(matchedContact.friendProspect.friendProspectId.value)
}
