/*
 * Converts a Tiktok sign-in result into the shared AuthNavResult, using its code as the token and
 * carrying no profile.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.TiktokLoginResult

internal object TiktokLoginResultMapper : (TiktokLoginResult) -> OnboardingStartViewModelImpl.AuthNavResult {
    override fun invoke(result: TiktokLoginResult): OnboardingStartViewModelImpl.AuthNavResult {
        return OnboardingStartViewModelImpl.AuthNavResult(
            token = result.code,
            profile = null,
        )
    }
}
