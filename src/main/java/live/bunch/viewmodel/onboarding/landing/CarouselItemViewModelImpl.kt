/*
 * Shared base for carousel item view models, deriving both referral outputs from the onboarding
 * repository's referral type flow.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.onboarding.OnboardingReferralType
import live.bunch.repository.onboarding.OnboardingRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

abstract class CarouselItemViewModelImpl(override val scope: Scope) :
    OnboardingLandingViewModel.CarouselItemViewModel, KoinScopeComponent {

    private val onboardingRepository: OnboardingRepository by inject()

    /**
     * Each read builds a new mapped flow, and only HOUSE_PARTY yields a referring app, while null
     * and OTHER both give null.
     */
    override val referringApp: Flow<OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp?>
        get() = onboardingRepository.referralType.map {
            // Used as the lambda's value, this when must cover every enum constant, so a new
            // referral type will not compile until it is mapped here.
            when (it) {
                null -> null
                OnboardingReferralType.HOUSE_PARTY -> OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp.HOUSE_PARTY
                OnboardingReferralType.OTHER -> null
            }
        }

    /**
     * Mirrors referringApp, so the icon shows exactly when a referring app is present.
     */
    override val isReferringAppIconVisible: Flow<Boolean>
        get() = onboardingRepository.referralType.map {
            when (it) {
                null -> false
                OnboardingReferralType.HOUSE_PARTY -> true
                OnboardingReferralType.OTHER -> false
            }
        }
}
