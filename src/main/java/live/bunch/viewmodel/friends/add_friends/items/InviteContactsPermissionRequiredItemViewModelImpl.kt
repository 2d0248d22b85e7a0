/*
 * Responds to taps on the contacts-permission item of the add-friends modal. It reads the current
 * permission state once, then requests the permission or, if a request made from the denied state
 * fails, opens the permission-required screen. The work runs as a coroutine in the injected scope,
 * so the tap returns before any outcome.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.PermissionState
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

class InviteContactsPermissionRequiredItemViewModelImpl(private val permissionsManager: PermissionsManager,
                                                        private val contactsPermissionRequiredNavigator: ContactsPermissionRequiredViewModel.Navigator,
                                                        private val scope: CoroutineScope) :
    AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel {

    /**
     * Constant key, so list diffing sees one stable item.
     */
    override val diffableKey: DiffableKey = DiffableKey("permissionRequired")

    override fun onItemTapped() {
        scope.launch {
            // Try to request the permission from the app
            val state = permissionsManager.contactsPermissionState.first()
            when (state) {
                PermissionState.DENIED -> {
                    val result = permissionsManager.requestContactsPermission()
                    if (result.isFailure) {
                        // The request failed, so show the permission-required screen instead.
                        contactsPermissionRequiredNavigator.navigateToContactsPermissionRequired()
                    }
                }

                // Here the request's result is not checked, so no fallback screen follows.
                PermissionState.UNKNOWN -> {
                    permissionsManager.requestContactsPermission()
                }

                else -> {
                    // Nothing to request
                }
            }
        }
    }
}
