/*
 * Converts a Facebook login result into the shuffler's AuthNavResult, copying token and profile
 * one-to-one so every provider feeds the same navigation type.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.FacebookLoginResult

internal object FacebookLoginAuthNavMapper :
    (FacebookLoginResult) -> OnboardingStartShufflerViewModelImpl.AuthNavResult {

    override fun invoke(value: FacebookLoginResult): OnboardingStartShufflerViewModelImpl.AuthNavResult {
        return OnboardingStartShufflerViewModelImpl.AuthNavResult(
            token = value.token,
            profile = value.profile
        )
    }
}
