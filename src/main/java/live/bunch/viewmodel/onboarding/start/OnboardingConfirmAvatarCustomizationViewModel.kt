/*
 * Contract for a screen offering two choices, customize or skip, plus a suspend navigation entry.
 */
package live.bunch.viewmodel.onboarding.start

interface OnboardingConfirmAvatarCustomizationViewModel {
  interface Navigator {
    suspend fun navigateToOnboardingConfirmAvatarCustomization()
  }

  fun onCustomizeTapped()

  fun onSkipTapped()
}
