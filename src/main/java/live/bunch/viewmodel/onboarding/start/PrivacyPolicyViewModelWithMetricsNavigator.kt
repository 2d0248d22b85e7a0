/*
 * Wraps a privacy policy navigator so that each navigation is reported to the forward navigation
 * tracker as "PrivacyPolicy" and then passed on to the wrapped navigator.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.ForwardNavigationTracker

class PrivacyPolicyViewModelWithMetricsNavigator(
        private val original: PrivacyPolicyViewModel.Navigator,
        private val forwardNavigationTracker: ForwardNavigationTracker,
) : PrivacyPolicyViewModel.Navigator {

    override fun navigateToPrivacyPolicy() {
        forwardNavigationTracker.navigatingTo("PrivacyPolicy")
        original.navigateToPrivacyPolicy()
    }
}
