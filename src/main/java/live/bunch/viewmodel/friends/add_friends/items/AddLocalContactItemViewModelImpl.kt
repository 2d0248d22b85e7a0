/*
 * Adapts a local contact to a row in the add-friends contacts section; its behaviour comes from
 * the common base class, and only the list key is added here.
 */
package live.bunch.viewmodel.friends.add_friends.items

import live.bunch.model.SuggestedContact
import live.bunch.viewmodel.contacts_matching.common.CommonAddLocalContactViewModelImpl
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class AddLocalContactItemViewModelImpl(
	private val localContact: SuggestedContact.Local,
	override val scope: Scope,
) : CommonAddLocalContactViewModelImpl(
	localContact = localContact,
	scope = scope,
), AddFriendsModalViewModel.AddContactsSectionViewModel.AddLocalContactItemViewModel, KoinComponent {

	/**
	 * Keyed by the contact's raw id, so each contact keeps a stable row identity.
	 */
	override val diffableKey = DiffableKey(localContact.contact.id.rawValue)
}
