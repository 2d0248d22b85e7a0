/*
 * Wraps the migration error navigator so each call is reported to the forward navigation tracker
 * before the wrapped navigator runs. The wrapped navigator's Boolean result is returned as is.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class OnboardingMigrationErrorViewModelWithMetricsNavigator(
    private val original: OnboardingMigrationErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : OnboardingMigrationErrorViewModel.Navigator by original {

    override suspend fun navigateToMigrationError(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("OnboardingMigrationError")

        // The tracker call happens before suspension, so navigation is recorded even if the result
        // never arrives.
        return original.navigateToMigrationError()
    }
}
