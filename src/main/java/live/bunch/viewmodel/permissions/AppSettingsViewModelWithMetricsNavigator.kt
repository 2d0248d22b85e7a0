/*
 * Records a forward navigation to "AppSettings" with the tracker, then delegates to the wrapped
 * navigator, so the event is logged first.
 */
package live.bunch.viewmodel.permissions

import live.bunch.metrics.ForwardNavigationTracker

class AppSettingsViewModelWithMetricsNavigator(
    private val original: AppSettingsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : AppSettingsViewModel.Navigator {
    override fun navigateToAppSettings() {
        forwardNavigationTracker.navigatingTo("AppSettings")
        original.navigateToAppSettings()
    }
}
