/*
 * Reuses the common contacts-permission-required row for the add-friends invite section and adds
 * only a list key.
 */
package live.bunch.viewmodel.friends.add_friends.items

import live.bunch.viewmodel.contacts_matching.common.CommonContactsPermissionRequiredItemViewModelImpl
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.scope.Scope

internal class ContactsPermissionRequiredItemViewModelImpl(
	override val scope: Scope,
) : CommonContactsPermissionRequiredItemViewModelImpl(scope),
	AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.ContactsPermissionRequiredItemViewModel {

	/**
	 * The key is fixed, so any two instances share it.
	 */
	override val diffableKey = DiffableKey("contacts_permission_required")
}
