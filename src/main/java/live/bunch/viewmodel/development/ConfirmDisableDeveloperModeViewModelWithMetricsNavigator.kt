/*
 * Wraps a confirmation navigator so it records forward navigation to the confirmation screen. It
 * then delegates and returns the wrapped result unchanged.
 */
package live.bunch.viewmodel.development

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmDisableDeveloperModeViewModelWithMetricsNavigator(
    private val original: ConfirmDisableDeveloperModeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmDisableDeveloperModeViewModel.Navigator {
    
    override suspend fun navigateToConfirmDisableDeveloperMode(): NavigationResult<Boolean> {
        // Tracking is recorded before the suspending call, so it happens even if the navigation
        // never completes.
        forwardNavigationTracker.navigatingTo("ConfirmDisableDeveloperMode")
        return original.navigateToConfirmDisableDeveloperMode()
    }
}
