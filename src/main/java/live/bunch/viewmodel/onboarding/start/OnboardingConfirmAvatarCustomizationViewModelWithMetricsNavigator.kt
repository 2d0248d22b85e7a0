/*
 * Decorates another Navigator: each forward navigation is first reported to the tracker, then
 * handed to the wrapped navigator unchanged.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingConfirmAvatarCustomizationViewModelWithMetricsNavigator(
    private val original: OnboardingConfirmAvatarCustomizationViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingConfirmAvatarCustomizationViewModel.Navigator {
    override suspend fun navigateToOnboardingConfirmAvatarCustomization() {
        // Tracked before delegating, so the event is logged even if the wrapped call fails.
        forwardNavigationTracker.navigatingTo("OnboardingConfirmAvatarCustomization")
        return original.navigateToOnboardingConfirmAvatarCustomization()
    }
}
