/*
 * Declares the permission dialog's settings action and a navigator that suspends until the dialog
 * yields a Boolean.
 */
package live.bunch.viewmodel.dialogs

import live.bunch.viewmodel.navigation.NavigationResult

interface EnableNotificationPermissionViewModel {
    fun goToSettingsTapped()

    interface Navigator {
        suspend fun navigateToEnablePermissionDialog(): NavigationResult<Boolean>
    }
}
