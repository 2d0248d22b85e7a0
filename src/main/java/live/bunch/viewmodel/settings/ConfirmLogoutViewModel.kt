/*
 * Contract for a logout confirmation: two tap handlers, and a Navigator whose suspending call
 * yields the Boolean outcome.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmLogoutViewModel {
    fun onConfirmTapped()

    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToConfirmLogout(): NavigationResult<Boolean>
    }
}
