/*
 * Wraps a profile settings navigator so that each navigation first reports "ProfileSettings" to
 * the forward navigation tracker and then delegates to the wrapped navigator.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker

class ProfileSettingsViewModelWithMetricsNavigator(
    private val original: ProfileSettingsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ProfileSettingsViewModel.Navigator {

    override fun navigateToProfileSettings() {
        forwardNavigationTracker.navigatingTo("ProfileSettings")
        original.navigateToProfileSettings()
    }
}
