/*
 * Wraps a terms of service navigator so that each navigation is reported to the forward navigation
 * tracker as "TermsOfService" and then passed on to the wrapped navigator.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.ForwardNavigationTracker

class TermsOfServiceViewModelWithMetricsNavigator(
        private val original: TermsOfServiceViewModel.Navigator,
        private val forwardNavigationTracker: ForwardNavigationTracker,
) : TermsOfServiceViewModel.Navigator {

    override fun navigateToTermsOfService() {
        forwardNavigationTracker.navigatingTo("TermsOfService")
        original.navigateToTermsOfService()
    }
}
