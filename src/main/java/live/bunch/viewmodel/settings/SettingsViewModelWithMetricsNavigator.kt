/*
 * Wraps the settings navigator so that each navigateToSettings call records "Settings" with the
 * ForwardNavigationTracker and then delegates.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker

class SettingsViewModelWithMetricsNavigator(
    private val original: SettingsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : SettingsViewModel.Navigator {

    override fun navigateToSettings() {
        forwardNavigationTracker.navigatingTo("Settings")
        return original.navigateToSettings()
    }
}
