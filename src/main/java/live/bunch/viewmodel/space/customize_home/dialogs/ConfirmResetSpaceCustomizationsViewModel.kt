/*
 * Declares a confirm-or-cancel dialog contract, plus a navigator whose suspending call returns the
 * dialog's Boolean outcome.
 */
package live.bunch.viewmodel.space.customize_home.dialogs

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmResetSpaceCustomizationsViewModel {
    fun onConfirmTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToConfirmResetSpaceCustomizations(): NavigationResult<Boolean>
    }
}
