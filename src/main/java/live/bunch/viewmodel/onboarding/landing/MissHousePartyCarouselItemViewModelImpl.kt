/*
 * A carousel item that adds nothing beyond the shared referral-based behaviour.
 */
package live.bunch.viewmodel.onboarding.landing

import org.koin.core.scope.Scope

class MissHousePartyCarouselItemViewModelImpl(scope: Scope) :
    CarouselItemViewModelImpl(scope), OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel
