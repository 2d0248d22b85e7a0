/*
 * Decorates a navigator so that each forward move to the issue screen is first reported to the
 * tracker under a fixed screen name. The wrapped navigator then performs the move with the same
 * showSkipButton flag.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingPhoneVerificationIssueViewModelWithMetricsNavigator(
    private val original: OnboardingPhoneVerificationIssueViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingPhoneVerificationIssueViewModel.Navigator {
    override suspend fun navigateToPhoneVerificationIssue(showSkipButton: Boolean) {
        forwardNavigationTracker.navigatingTo("OnboardingPhoneVerificationIssue")
        original.navigateToPhoneVerificationIssue(showSkipButton)
    }

}
