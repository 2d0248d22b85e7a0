/*
 * Defines the new-passcode screen contract: its length, Next state and user actions, and a
 * navigator that suspends until the screen returns a result.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.navigation.NavigationResult

interface ParentalControlsEnterNewPasscodeViewModel {
	val passcodeLength: Int
	val isNextButtonEnabled: Flow<Boolean>
	fun onPasscodeChanged(passcode: String)
	fun onNextTapped()
	fun onCancelTapped()

	interface Navigator {
		suspend fun navigateToParentalControlsEnterNewPasscode(): NavigationResult<String>
	}
}
