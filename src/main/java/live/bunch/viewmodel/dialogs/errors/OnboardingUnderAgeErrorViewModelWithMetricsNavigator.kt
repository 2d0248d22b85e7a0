/*
 * Wraps another under-age error navigator so that each navigation is first reported to the
 * forward-navigation tracker as "OnboardingUnderAgeError", then delegated unchanged.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class OnboardingUnderAgeErrorViewModelWithMetricsNavigator(
    private val original: OnboardingUnderAgeErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : OnboardingUnderAgeErrorViewModel.Navigator {
    override suspend fun navigateToOnboardingUnderAgeError(): NavigationResult<Unit> {
        // Recorded before delegating, so the event is logged even if the wrapped navigation later
        // fails.
        forwardNavigationTracker.navigatingTo("OnboardingUnderAgeError")
        return original.navigateToOnboardingUnderAgeError()
    }
}
