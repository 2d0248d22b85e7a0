/*
 * Invokes the auth navigation once and settles its result: a reported error is rethrown, and
 * otherwise a present value goes to handleAuthResult.
 */
package live.bunch.viewmodel.onboarding.start

import java.util.concurrent.CancellationException

import live.bunch.viewmodel.navigation.NavigationResult

private suspend fun OnboardingStartViewModelImpl.handleAuthLambda(
    navigateToAuth: suspend () -> NavigationResult<OnboardingStartViewModelImpl.AuthNavResult>,
) {
    val result = navigateToAuth.invoke()
    result.error?.let {
        throw it
    } ?: run {
        // A result with neither an error nor a value is treated as the user cancelling the flow.
        result.value?.let {
            handleAuthResult(it)
        } ?: throw CancellationException("User cancelled the flow (received null)")
    }
}
