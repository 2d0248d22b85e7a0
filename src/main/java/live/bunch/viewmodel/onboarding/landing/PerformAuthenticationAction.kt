/*
 * Runs the authentication navigation and rethrows any error it reports. A missing value counts as
 * a user cancellation, and any other value goes to the owner's handleAuthResult.
 */
package live.bunch.viewmodel.onboarding.landing

import java.util.concurrent.CancellationException

import live.bunch.viewmodel.navigation.NavigationResult

internal class PerformAuthenticationAction(
    private val navigateToAuth: suspend () -> NavigationResult<AuthenticationResult>,
    private val owner: OnboardingLandingViewModelImpl,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val result = navigateToAuth()
        val error = result.error
        // The error is checked first, so a result that carries both an error and a value never
        // reaches handleAuthResult.
        if (error != null) {
            throw error
        }
        when (val value = result.value) {
            //no value -> cancellation from UI
            null -> throw CancellationException("User cancelled the flow (received null)")
            else -> owner.handleAuthResult(value)
        }
    }
}
