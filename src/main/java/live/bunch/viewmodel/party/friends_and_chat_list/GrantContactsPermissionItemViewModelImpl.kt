/*
 * Contacts-permission list item that reuses the common permission-required implementation and the
 * Koin scope it is given.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import live.bunch.viewmodel.contacts_matching.common.CommonContactsPermissionRequiredItemViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.scope.Scope

internal class GrantContactsPermissionItemViewModelImpl(
    override val scope: Scope
) : CommonContactsPermissionRequiredItemViewModelImpl(
    scope = scope
), FriendsAndChatListViewModel.GrantContactsPermissionItemViewModel {
    /**
     * Built from the same constant for every instance, so all instances carry equal keys.
     */
    override val diffableKey: DiffableKey = DiffableKey("grant_permission_item")
}
