/*
 * Wraps a club chat settings navigator so that each navigation is reported to the forward
 * navigation tracker under the fixed name "ClubChatSettings". The wrapped navigator then runs, and
 * its result is returned unchanged.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ClubChatSettingsViewModelWithMetricsNavigator(
    private val original: ClubChatSettingsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ClubChatSettingsViewModel.Navigator {
    override suspend fun navigateToClubChatSettings(): NavigationResult<ClubChatSettingsViewModel.Choice> {
        forwardNavigationTracker.navigatingTo("ClubChatSettings")
        return original.navigateToClubChatSettings()
    }
}
