/*
 * Declares the PIN code timeout error dialog's resend handler and a suspending navigator that
 * returns a Boolean result.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface OnboardingPinCodeTimeoutErrorViewModel {

    fun onResendTapped()

    interface Navigator {

        suspend fun navigateToOnboardingPinCodeTimeoutError(): NavigationResult<Boolean>
    }
}
