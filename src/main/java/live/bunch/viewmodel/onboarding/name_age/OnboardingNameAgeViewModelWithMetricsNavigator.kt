/*
 * Wraps another name-and-age Navigator so that each navigation to that screen is first reported to
 * a ForwardNavigationTracker. It then hands the identical arguments to the wrapped navigator,
 * which does the actual navigation.
 */
package live.bunch.viewmodel.onboarding.name_age

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.viewmodel.onboarding.OnboardingType

class OnboardingNameAgeViewModelWithMetricsNavigator(
  private val original: OnboardingNameAgeViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingNameAgeViewModel.Navigator {
  override fun navigateToOnboardingNameAge(
    finalDestination: FinalDestination?,
    onboardingType: OnboardingType,
    prefilledProfile: PrefilledProfile?,
    thirdPartyAuthToken: ThirdPartyAuthToken?
  ) {
    // The event is recorded before delegating, so it is logged even if the wrapped navigator then
    // throws.
    forwardNavigationTracker.navigatingTo("OnboardingNameAge")
    original.navigateToOnboardingNameAge(
      finalDestination, onboardingType, prefilledProfile, thirdPartyAuthToken
    )
  }
}
