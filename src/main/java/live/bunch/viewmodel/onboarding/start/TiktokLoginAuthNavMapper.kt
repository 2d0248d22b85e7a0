/*
 * Maps a TikTok login result to AuthNavResult, placing its code in the token field and leaving
 * profile null, unlike the other login mappers.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.TiktokLoginResult

internal object TiktokLoginAuthNavMapper :
    (TiktokLoginResult) -> OnboardingStartShufflerViewModelImpl.AuthNavResult {

    override fun invoke(value: TiktokLoginResult): OnboardingStartShufflerViewModelImpl.AuthNavResult {
        return OnboardingStartShufflerViewModelImpl.AuthNavResult(
            token = value.code,
            profile = null
        )
    }
}
