/*
 * Records a forward navigation to the referral screen before delegating to the wrapped Navigator.
 * Its referral type or null is passed back unchanged.
 */
package live.bunch.viewmodel.onboarding.referral

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.onboarding.OnboardingReferralType

class OnboardingReferralViewModelWithMetricsNavigator(
    private val original: OnboardingReferralViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingReferralViewModel.Navigator {
    override suspend fun navigateToOnboardingReferral(): OnboardingReferralType? {
        forwardNavigationTracker.navigatingTo("OnboardingReferral")
        return original.navigateToOnboardingReferral()
    }
}
