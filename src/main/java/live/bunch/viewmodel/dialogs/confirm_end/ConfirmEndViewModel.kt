/*
 * Declares only a navigator that suspends until the end-confirmation dialog yields a Boolean.
 */
package live.bunch.viewmodel.dialogs.confirm_end

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmEndViewModel {
    interface Navigator {
        suspend fun navigateToConfirmEnd(): NavigationResult<Boolean>
    }
}
