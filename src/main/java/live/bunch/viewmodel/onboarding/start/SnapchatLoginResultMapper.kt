/*
 * Converts a Snapchat sign-in result into the shared AuthNavResult by copying its token and
 * profile as they are.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.SnapchatLoginResult

internal object SnapchatLoginResultMapper : (SnapchatLoginResult) -> OnboardingStartViewModelImpl.AuthNavResult {
    override fun invoke(result: SnapchatLoginResult): OnboardingStartViewModelImpl.AuthNavResult {
        return OnboardingStartViewModelImpl.AuthNavResult(
            token = result.token,
            profile = result.profile,
        )
    }
}
