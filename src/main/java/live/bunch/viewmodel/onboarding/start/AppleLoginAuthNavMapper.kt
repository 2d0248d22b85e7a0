/*
 * Turns an Apple sign-in result into the shuffler view model's AuthNavResult by copying its token
 * and profile straight across, with no checks.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.AppleLoginResult

internal object AppleLoginAuthNavMapper :
    (AppleLoginResult) -> OnboardingStartShufflerViewModelImpl.AuthNavResult {

    override fun invoke(value: AppleLoginResult): OnboardingStartShufflerViewModelImpl.AuthNavResult {
        return OnboardingStartShufflerViewModelImpl.AuthNavResult(
            token = value.token,
            profile = value.profile
        )
    }
}
