/*
 * Ignores the emitted value and calls the owner's handleOnboardingReferral once for every emission
 * it receives.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.FlowCollector

internal class ReferralOnboardingCollector(
    private val owner: OnboardingLandingViewModelImpl,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        owner.handleOnboardingReferral()
    }
}
