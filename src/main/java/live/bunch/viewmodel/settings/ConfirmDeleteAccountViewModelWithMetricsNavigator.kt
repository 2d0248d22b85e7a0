/*
 * Wraps a ConfirmDeleteAccountViewModel.Navigator so it records forward navigation to
 * "ConfirmDeleteAccount", then returns the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class ConfirmDeleteAccountViewModelWithMetricsNavigator(
    private val original: ConfirmDeleteAccountViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmDeleteAccountViewModel.Navigator {
    override suspend fun navigateToDeleteAccountPrompt(): NavigationResult<Boolean> {
        // Recorded before the suspending call, so it is logged even if that navigation throws or
        // is cancelled.
        forwardNavigationTracker.navigatingTo("ConfirmDeleteAccount")
        return original.navigateToDeleteAccountPrompt()
    }
}
