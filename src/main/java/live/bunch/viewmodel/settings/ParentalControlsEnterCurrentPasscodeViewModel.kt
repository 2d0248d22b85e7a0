/*
 * Contract for a screen that asks for the current passcode. It exposes whether Next is enabled as
 * a Flow and a fixed passcode length, and its navigator suspends until it gets a String result.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.navigation.NavigationResult

interface ParentalControlsEnterCurrentPasscodeViewModel {
    val isNextButtonEnabled: Flow<Boolean>
    fun onPasscodeChanged(passcode: String)
    fun onNextTapped()
    fun onCancelTapped()

    val passcodeLength: Int

    interface Navigator {
        suspend fun navigateToParentalControlsEnterCurrentPasscode(): NavigationResult<String>
    }
}
