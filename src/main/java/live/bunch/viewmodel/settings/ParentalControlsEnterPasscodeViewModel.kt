package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.navigation.NavigationResult

interface ParentalControlsEnterPasscodeViewModel {
    interface Navigator {
        suspend fun navigateToParentalControlsEnterPasscode(): NavigationResult<String>
    }

    /** The number of digits in the passcode. */
    val passcodeLength: Int

    /** Whether the next button is enabled. */
    val isNextButtonEnabled: Flow<Boolean>

    /** Called when the entered passcode changes. */
    fun onPasscodeChanged(passcode: String)

    /**
     * Called when the user confirms the entered passcode.
     */
    fun onNextTapped()

    /**
     * Called when the user leaves without confirming a passcode.
     */
    fun onCancelTapped()
}
