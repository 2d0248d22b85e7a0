/*
 * Logs a forward navigation to "ConfirmChangeActivity" before delegating to the wrapped navigator.
 * Because the tracker call comes first, the event is recorded even if the wrapped navigation
 * throws.
 */
package live.bunch.viewmodel.dialogs.confirm_change_activity

import live.bunch.metrics.ForwardNavigationTracker

class ConfirmChangeActivityViewModelWithMetricsNavigator(
    private val original: ConfirmChangeActivityViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmChangeActivityViewModel.Navigator {
    override suspend fun navigateToConfirmChangeActivity() {
        forwardNavigationTracker.navigatingTo("ConfirmChangeActivity")
        original.navigateToConfirmChangeActivity()
    }
}
