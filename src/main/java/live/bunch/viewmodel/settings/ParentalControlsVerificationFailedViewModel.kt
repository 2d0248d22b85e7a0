/*
 * Contract for the verification-failed screen: a try-again tap handler, and a navigator that
 * suspends until a Unit result arrives.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResult

interface ParentalControlsVerificationFailedViewModel {
    fun onTryAgainTapped()

    interface Navigator {
        suspend fun navigateToParentalControlsVerificationFailed(): NavigationResult<Unit>
    }
}
