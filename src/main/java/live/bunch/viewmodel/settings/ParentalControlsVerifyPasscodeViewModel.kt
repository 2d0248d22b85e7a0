/*
 * Declares the passcode verification screen's contract: the navigator opens it with the passcode
 * to compare against and yields a String result, while the view model exposes Next enablement, the
 * required length and input callbacks.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.navigation.NavigationResult

public interface ParentalControlsVerifyPasscodeViewModel {
    public interface Navigator {
        public suspend fun navigateToParentalControlsVerifyPasscode(compareRawPasscode: String): NavigationResult<String>
    }

    public val isNextButtonEnabled: Flow<Boolean>
    public val passcodeLength: Int

    public fun onNextTapped()
    public fun onCancelTapped()
    public fun onPasscodeChanged(passcode: String)
}
