/*
 * Turns the result of a third party token fetch into a login attempt, or into an exception when no
 * token arrives.
 */
package live.bunch.viewmodel.onboarding.auth

import java.util.concurrent.CancellationException
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Awaits for the token from a third party authentication mechanism and
 * performs the login request.
 */
internal suspend fun OnboardingAuthenticationViewModelImpl.getAuthToken(
    fetchToken: suspend () -> NavigationResult<Pair<ThirdPartyAuthToken, PrefilledProfile?>>
) {
    val result = fetchToken()
    // The error is checked before the value, so a set error wins over any value that is also
    // present.
    result.error?.let { throw it }
    val (token, prefilledProfile) = result.value
        ?: throw CancellationException("User cancelled the flow (received null)")
    attemptLogin(token, prefilledProfile)
}
