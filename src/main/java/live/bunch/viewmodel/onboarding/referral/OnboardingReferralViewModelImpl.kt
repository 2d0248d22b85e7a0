/*
 * Each tap hands one fixed OnboardingReferralType to the injected NavigationResultProducer as this
 * screen's navigation result.
 */
package live.bunch.viewmodel.onboarding.referral

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

import live.bunch.model.onboarding.OnboardingReferralType
import live.bunch.viewmodel.navigation.NavigationResultProducer

class OnboardingReferralViewModelImpl(
    override val scope: Scope
) : OnboardingReferralViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the Koin scope passed to the constructor, the first time a tap handler
     * uses it.
     */
    private val resultProducer: NavigationResultProducer<OnboardingReferralType> by inject()

    override fun onHousePartyTapped() {
        resultProducer.produce(OnboardingReferralType.HOUSE_PARTY)
    }

    override fun onSomethingElseTapped() {
        resultProducer.produce(OnboardingReferralType.OTHER)
    }

}
