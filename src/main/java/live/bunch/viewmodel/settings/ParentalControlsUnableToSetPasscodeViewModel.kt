/*
 * Contract for the unable-to-set-passcode screen: one acknowledgement tap, and a navigator that
 * resumes with Unit.
 */
package live.bunch.viewmodel.settings

import live.bunch.viewmodel.navigation.NavigationResult

interface ParentalControlsUnableToSetPasscodeViewModel {
    fun onOkayTapped()

    interface Navigator {
        suspend fun navigateToParentalControlsUnableToSetPasscode(): NavigationResult<Unit>
    }
}
