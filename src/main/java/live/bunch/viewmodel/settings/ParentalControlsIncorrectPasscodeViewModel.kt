/*
 * Screen contract for a wrong passcode, with a navigator that suspends until a Boolean result
 * arrives.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResult

interface ParentalControlsIncorrectPasscodeViewModel {
    fun onTryAgainTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToParentalControlsIncorrectPasscode(): NavigationResult<Boolean>
    }
}
