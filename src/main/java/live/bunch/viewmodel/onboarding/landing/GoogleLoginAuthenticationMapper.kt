/*
 * Maps a Google login result to an AuthenticationResult and passes its token and profile through
 * unchanged.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.model.GoogleLoginResult

internal class GoogleLoginAuthenticationMapper : (GoogleLoginResult) -> AuthenticationResult {
    override fun invoke(it: GoogleLoginResult): AuthenticationResult =
        AuthenticationResult(it.token, it.profile)
}
