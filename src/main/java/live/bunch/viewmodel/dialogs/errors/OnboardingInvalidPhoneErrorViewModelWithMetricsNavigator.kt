/*
 * Wraps the invalid-phone error navigator so each navigation to that screen is first reported to
 * the forward navigation tracker and then performed by the wrapped navigator.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingInvalidPhoneErrorViewModelWithMetricsNavigator(
    private val original: OnboardingInvalidPhoneErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingInvalidPhoneErrorViewModel.Navigator by original {

    override fun navigateToOnboardingInvalidPhoneError() {
        forwardNavigationTracker.navigatingTo("OnboardingInvalidPhoneError")

        original.navigateToOnboardingInvalidPhoneError()
    }
}
