/*
 * Converts an Apple sign-in result into the shared AuthNavResult by copying its token and profile
 * as they are.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.AppleLoginResult

internal object AppleLoginResultMapper : (AppleLoginResult) -> OnboardingStartViewModelImpl.AuthNavResult {
    override fun invoke(result: AppleLoginResult): OnboardingStartViewModelImpl.AuthNavResult {
        return OnboardingStartViewModelImpl.AuthNavResult(
            token = result.token,
            profile = result.profile,
        )
    }
}
