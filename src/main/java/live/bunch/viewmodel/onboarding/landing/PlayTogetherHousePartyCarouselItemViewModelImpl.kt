/*
 * Implements the PlayTogetherHouseParty carousel item with CarouselItemViewModelImpl alone, built
 * from a Koin Scope.
 */
package live.bunch.viewmodel.onboarding.landing

import org.koin.core.scope.Scope

class PlayTogetherHousePartyCarouselItemViewModelImpl(scope: Scope) :
    CarouselItemViewModelImpl(scope), OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel
