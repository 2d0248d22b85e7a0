/*
 * Declares the contract for a phone verification issue screen that offers a skip or report choice,
 * plus its navigator.
 */
package live.bunch.viewmodel.onboarding.confirm_code

interface OnboardingPhoneVerificationIssueViewModel {

    enum class Choice {
        SKIP, REPORT_ISSUE
    }

    val isSkipButtonVisible: Boolean

    fun onSkipTapped()
    fun onReportIssueTapped()

    interface Navigator {
        suspend fun navigateToPhoneVerificationIssue(showSkipButton: Boolean)
    }
}
