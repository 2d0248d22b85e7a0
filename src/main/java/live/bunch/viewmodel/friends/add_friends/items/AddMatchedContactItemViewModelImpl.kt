/*
 * Adapts a matched contact to a row in the add-friends contacts section; its behaviour comes from
 * the common base class, and only the list key is added here.
 */
package live.bunch.viewmodel.friends.add_friends.items

import live.bunch.model.SuggestedContact
import live.bunch.viewmodel.contacts_matching.common.CommonAddMatchedContactViewModelImpl
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class AddMatchedContactItemViewModelImpl(
	private val matchedContact: SuggestedContact.Matched,
	override val scope: Scope,
) : CommonAddMatchedContactViewModelImpl(
	matchedContact = matchedContact,
	scope = scope,
), AddFriendsModalViewModel.AddContactsSectionViewModel.AddMatchedContactItemViewModel, KoinComponent {

	/**
	 * Keyed by the friend-prospect id, not the contact id.
	 */
	override val diffableKey = DiffableKey(matchedContact.friendProspect.friendProspectId.value)
}
