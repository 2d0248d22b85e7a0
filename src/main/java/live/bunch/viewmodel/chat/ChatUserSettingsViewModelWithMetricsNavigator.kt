/*
 * Records a forward navigation to "ChatUserSettings" with the tracker, then delegates to the
 * wrapped navigator and returns its result unchanged.
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ChatUserSettingsViewModelWithMetricsNavigator(
    private val original: ChatUserSettingsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ChatUserSettingsViewModel.Navigator {

    override suspend fun navigateToChatUserSettings(): NavigationResult<ChatUserSettingsViewModel.Choice> {
        // Logged before the suspending call, so it is recorded even if the navigation never
        // completes.
        forwardNavigationTracker.navigatingTo("ChatUserSettings")
        return original.navigateToChatUserSettings()
    }
}
