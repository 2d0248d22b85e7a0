package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.ForwardNavigationTracker

/**
 * Decorates a Navigator so that each move to the avatar-completed screen is first reported to
 * ForwardNavigationTracker, then delegated unchanged.
 */
class OnboardingAvatarCompletedViewModelWithMetricsNavigator(
	private val original: OnboardingAvatarCompletedViewModel.Navigator,
	private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingAvatarCompletedViewModel.Navigator {
	override fun navigateToOnboardingAvatarCompleted() {
		// Tracking precedes delegation, so the event is recorded even if the wrapped navigation
		// throws.
		forwardNavigationTracker.navigatingTo("OnboardingAvatarCompleted")
		original.navigateToOnboardingAvatarCompleted()
	}
}
