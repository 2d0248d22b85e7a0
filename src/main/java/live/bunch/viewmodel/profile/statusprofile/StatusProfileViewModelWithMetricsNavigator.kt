/*
 * Decorates a status-profile navigator so each forward navigation is recorded before the wrapped
 * navigator runs.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.ForwardNavigationTracker

class StatusProfileViewModelWithMetricsNavigator(private val original: StatusProfileViewModel.Navigator,
                                                 private val forwardNavigationTracker: ForwardNavigationTracker) : StatusProfileViewModel.Navigator {
    override suspend fun navigateToStatusProfile(focusUpdateStatus: Boolean): Any? {

        // Tracked first, so the event is logged even if the navigation then fails.
        forwardNavigationTracker.navigatingTo("StatusProfile")
        return original.navigateToStatusProfile(focusUpdateStatus);
    }

}
