/*
 * Adds a suspending navigator to the shared permission-required actions. Opening the contacts
 * dialog suspends until the dialog yields its Unit navigation result.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface ContactsPermissionRequiredViewModel : PermissionRequiredViewModel {
    interface Navigator {
        suspend fun navigateToContactsPermissionRequired(): NavigationResult<Unit>
    }
}
