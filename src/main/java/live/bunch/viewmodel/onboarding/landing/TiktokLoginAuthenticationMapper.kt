/*
 * Places the TikTok result's code where the other mappers put a token, and passes null where they
 * pass a profile.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.model.TiktokLoginResult

internal class TiktokLoginAuthenticationMapper : (TiktokLoginResult) -> AuthenticationResult {
    override fun invoke(it: TiktokLoginResult): AuthenticationResult =
        AuthenticationResult(it.code, null)
}
