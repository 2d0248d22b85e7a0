/*
 * Wraps the report-issue Navigator so that each forward navigation is recorded by the tracker
 * before it is delegated.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingPhoneVerificationReportIssueViewModelWithMetricsNavigator(
    private val original: OnboardingPhoneVerificationReportIssueViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
): OnboardingPhoneVerificationReportIssueViewModel.Navigator {
    override fun navigateToOnboardingPhoneVerificationReportIssue() {
        // Recorded first, so the event is logged even if the wrapped navigation throws.
        forwardNavigationTracker.navigatingTo("OnboardingPhoneVerificationReportIssue")
        original.navigateToOnboardingPhoneVerificationReportIssue()
    }
}
