/*
 * Reports each navigation to the invalid PIN code error screen to the forward navigation tracker
 * before delegating it. Every other navigator member goes straight to the wrapped instance.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker

class OnboardingInvalidPinCodeErrorViewModelWithMetricsNavigator(
    private val original: OnboardingInvalidPinCodeErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingInvalidPinCodeErrorViewModel.Navigator by original {

    override fun navigateToOnboardingInvalidPinCodeError() {
        forwardNavigationTracker.navigatingTo("OnboardingInvalidPinCodeError")

        original.navigateToOnboardingInvalidPinCodeError()
    }
}
