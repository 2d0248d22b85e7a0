/*
 * Adapts the shared add-local-contact behaviour into a friends-and-chat list item for one local
 * suggested contact.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import live.bunch.model.SuggestedContact
import live.bunch.viewmodel.contacts_matching.common.CommonAddLocalContactViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.scope.Scope

class AddLocalContactItemViewModelImpl(
    private val localContact: SuggestedContact.Local,
    override val scope: Scope
) : CommonAddLocalContactViewModelImpl(localContact, scope), FriendsAndChatListViewModel.AddLocalContactItemViewModel {
    /**
     * The contact id's raw value gives the item a stable identity for list diffing.
     */
    override val diffableKey: DiffableKey =
        DiffableKey(localContact.contact.id.rawValue)
}
