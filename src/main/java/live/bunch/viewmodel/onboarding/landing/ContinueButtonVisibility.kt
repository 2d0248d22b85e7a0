/*
 * Returns true at every carousel position except the last: with three items, lastIndex is 2, so
 * positions 0 and 1 return true.
 */
package live.bunch.viewmodel.onboarding.landing

internal class ContinueButtonVisibility :
    suspend (List<OnboardingLandingViewModel.CarouselItemViewModel>, Int) -> Boolean {
    override suspend fun invoke(
        carouselItems: List<OnboardingLandingViewModel.CarouselItemViewModel>,
        currentPosition: Int,
    ): Boolean = carouselItems.lastIndex != currentPosition
}
