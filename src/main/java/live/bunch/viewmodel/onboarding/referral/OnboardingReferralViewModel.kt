/*
 * Referral question screen with two tap handlers. Its Navigator suspends until an
 * OnboardingReferralType or null comes back.
 */
package live.bunch.viewmodel.onboarding.referral

import live.bunch.model.onboarding.OnboardingReferralType

interface OnboardingReferralViewModel {

    fun onHousePartyTapped()
    fun onSomethingElseTapped()

    interface Navigator {
        suspend fun navigateToOnboardingReferral(): OnboardingReferralType?
    }
}
