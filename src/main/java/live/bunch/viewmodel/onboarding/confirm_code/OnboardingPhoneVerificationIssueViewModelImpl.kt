/*
 * Implements the issue screen by turning each tap into a Choice result that is handed to a
 * NavigationResultProducer. The producer is resolved from the given Koin scope.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingPhoneVerificationIssueViewModelImpl(
    scope: Scope,
    override val isSkipButtonVisible: Boolean
) : OnboardingPhoneVerificationIssueViewModel,
    KoinScopeComponent {

    override val scope: Scope = scope

    /**
     * This is resolved lazily from the passed scope on first use, not when the object is
     * constructed.
     */
    private val resultProducer: NavigationResultProducer<OnboardingPhoneVerificationIssueViewModel.Choice> by inject()

    override fun onSkipTapped() {
        resultProducer.produce(OnboardingPhoneVerificationIssueViewModel.Choice.SKIP)
    }

    override fun onReportIssueTapped() {
        resultProducer.produce(OnboardingPhoneVerificationIssueViewModel.Choice.REPORT_ISSUE)
    }
}
