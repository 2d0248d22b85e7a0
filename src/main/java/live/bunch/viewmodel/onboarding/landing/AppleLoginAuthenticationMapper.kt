/*
 * Maps an Apple login result to an AuthenticationResult and passes its token and profile through
 * unchanged.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.model.AppleLoginResult

internal class AppleLoginAuthenticationMapper : (AppleLoginResult) -> AuthenticationResult {
    override fun invoke(it: AppleLoginResult): AuthenticationResult =
        AuthenticationResult(it.token, it.profile)
}
