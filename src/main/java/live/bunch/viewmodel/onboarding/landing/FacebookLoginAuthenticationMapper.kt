/*
 * Maps a Facebook login result to an AuthenticationResult and passes its token and profile through
 * unchanged.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.model.FacebookLoginResult

internal class FacebookLoginAuthenticationMapper : (FacebookLoginResult) -> AuthenticationResult {
    override fun invoke(it: FacebookLoginResult): AuthenticationResult =
        AuthenticationResult(it.token, it.profile)
}
