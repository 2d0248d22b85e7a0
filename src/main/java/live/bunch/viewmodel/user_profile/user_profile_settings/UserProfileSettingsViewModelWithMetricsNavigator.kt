/*
 * Wraps another settings navigator so each navigation to the user profile settings screen is
 * reported to the forward navigation tracker, then passed to the wrapped navigator unchanged.
 */
package live.bunch.viewmodel.user_profile.user_profile_settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId
import live.bunch.viewmodel.navigation.NavigationResult

class UserProfileSettingsViewModelWithMetricsNavigator(
    private val original: UserProfileSettingsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : UserProfileSettingsViewModel.Navigator {
    override suspend fun navigateToUserProfileSettings(id: AccountId): NavigationResult<UserProfileSettingsViewModel.Choice> {
        // Recorded before delegating, so the event is logged even if the wrapped navigation fails.
        forwardNavigationTracker.navigatingTo("UserProfileSettings")

        return original.navigateToUserProfileSettings(id)
    }
}
