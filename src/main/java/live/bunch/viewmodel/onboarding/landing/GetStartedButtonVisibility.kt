/*
 * Does the reverse of ContinueButtonVisibility and returns true only at the last position; an
 * empty list has lastIndex -1, so it never matches.
 */
package live.bunch.viewmodel.onboarding.landing

internal class GetStartedButtonVisibility :
    suspend (List<OnboardingLandingViewModel.CarouselItemViewModel>, Int) -> Boolean {
    override suspend fun invoke(
        carouselItems: List<OnboardingLandingViewModel.CarouselItemViewModel>,
        currentPosition: Int,
    ): Boolean = carouselItems.lastIndex == currentPosition
}
