/*
 * Implements the TalkTogether carousel item with CarouselItemViewModelImpl alone, built from a
 * Koin Scope.
 */
package live.bunch.viewmodel.onboarding.landing

import org.koin.core.scope.Scope

class TalkTogetherCarouselItemViewModelImpl(scope: Scope) :
    CarouselItemViewModelImpl(scope), OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel
