/*
 * Maps a Google login result onto AuthNavResult by copying its token and profile unchanged,
 * matching the Apple and Facebook mappers.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.GoogleLoginResult

internal object GoogleLoginAuthNavMapper :
    (GoogleLoginResult) -> OnboardingStartShufflerViewModelImpl.AuthNavResult {

    override fun invoke(value: GoogleLoginResult): OnboardingStartShufflerViewModelImpl.AuthNavResult {
        return OnboardingStartShufflerViewModelImpl.AuthNavResult(
            token = value.token,
            profile = value.profile
        )
    }
}
