/*
 * Responds to a tap on the enable action by reading the current contacts permission state once
 * and, depending on it, requesting the permission or showing the permission-required screen. The
 * work runs on a coroutine scope injected from the Koin scope passed to the constructor, as are
 * the permissions manager and navigator.
 */
package live.bunch.viewmodel.contacts_matching.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.PermissionState
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal abstract class CommonContactsPermissionRequiredItemViewModelImpl(override val scope: Scope) :
    CommonContactsPermissionRequiredItemViewModel, KoinScopeComponent {
    private val permissionsManager: PermissionsManager by inject()
    private val contactsPermissionRequiredNavigator: ContactsPermissionRequiredViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()

    override fun onEnableTapped() {
        coroutineScope.launch {
            // first() takes only the current state and stops collecting, so later permission
            // changes do not re-run this branch.
            when(permissionsManager.contactsPermissionState.first()) {
                PermissionState.DENIED -> {
                    val result = permissionsManager.requestContactsPermission()
                    // Only a failed request from the denied state leads to the permission-required
                    // screen.
                    if (result.isFailure) {
                        contactsPermissionRequiredNavigator.navigateToContactsPermissionRequired()
                    }
                }
                // The result here is ignored, and states other than denied or unknown do nothing.
                PermissionState.UNKNOWN -> {
                    permissionsManager.requestContactsPermission()
                }
                else -> {
                    //no-op
                }
            }
        }
    }
}
