/*
 * Converts a Google sign-in result into the shared AuthNavResult by copying its token and profile
 * as they are.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.GoogleLoginResult

internal object GoogleLoginResultMapper : (GoogleLoginResult) -> OnboardingStartViewModelImpl.AuthNavResult {
    override fun invoke(result: GoogleLoginResult): OnboardingStartViewModelImpl.AuthNavResult {
        return OnboardingStartViewModelImpl.AuthNavResult(
            token = result.token,
            profile = result.profile,
        )
    }
}
