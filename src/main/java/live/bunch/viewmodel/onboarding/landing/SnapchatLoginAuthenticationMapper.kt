/*
 * Maps a Snapchat login result to an AuthenticationResult and passes its token and profile through
 * unchanged.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.model.SnapchatLoginResult

internal class SnapchatLoginAuthenticationMapper : (SnapchatLoginResult) -> AuthenticationResult {
    override fun invoke(it: SnapchatLoginResult): AuthenticationResult =
        AuthenticationResult(it.token, it.profile)
}
