/*
 * Converts a Facebook sign-in result into the shared AuthNavResult by copying its token and
 * profile as they are.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.FacebookLoginResult

internal object FacebookLoginResultMapper : (FacebookLoginResult) -> OnboardingStartViewModelImpl.AuthNavResult {
    override fun invoke(result: FacebookLoginResult): OnboardingStartViewModelImpl.AuthNavResult {
        return OnboardingStartViewModelImpl.AuthNavResult(
            token = result.token,
            profile = result.profile,
        )
    }
}
