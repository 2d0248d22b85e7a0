/*
 * Follows the auth navigation and sends its result on to the view model. An error in the result is
 * rethrown. A missing value is treated as the user cancelling the flow.
 */
package live.bunch.viewmodel.onboarding.start

import java.util.concurrent.CancellationException
import live.bunch.viewmodel.navigation.NavigationResult

internal class AuthNavigation(
    private val navigateToAuth: suspend () -> NavigationResult<OnboardingStartShufflerViewModelImpl.AuthNavResult>,
    private val viewModel: OnboardingStartShufflerViewModelImpl,
) {
    suspend fun run() {
        val result = navigateToAuth()
        // The error is checked before the value, so a result that has both fails with the error.
        if (result.error != null) {
            throw result.error!!
        }
        if (result.value == null) {
            throw CancellationException("User cancelled the flow (received null)")
        }
        val authResult = result.value!!
        viewModel.handleAuthResult(authResult)
    }
}
