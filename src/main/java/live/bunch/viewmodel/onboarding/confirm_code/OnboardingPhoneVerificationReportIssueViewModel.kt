/*
 * Declares a report-issue screen that exposes its form URL as a flow, plus its navigator.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL

interface OnboardingPhoneVerificationReportIssueViewModel {

    val url: Flow<URL>

    interface Navigator {
        fun navigateToOnboardingPhoneVerificationReportIssue()
    }
}
