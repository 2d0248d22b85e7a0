/*
 * Maps a Snapchat login result onto the shuffler's AuthNavResult by copying the token and profile
 * fields across unchanged, with nothing else added.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.SnapchatLoginResult

internal object SnapchatLoginAuthNavMapper :
    (SnapchatLoginResult) -> OnboardingStartShufflerViewModelImpl.AuthNavResult {

    override fun invoke(value: SnapchatLoginResult): OnboardingStartShufflerViewModelImpl.AuthNavResult {
        return OnboardingStartShufflerViewModelImpl.AuthNavResult(
            token = value.token,
            profile = value.profile
        )
    }
}
