/*
 * Wraps another navigator so that opening the expanded overlay user settings first records a
 * forward navigation with the tracker, then delegates unchanged and returns the delegate's result.
 */
package live.bunch.viewmodel.overlay.overlay_settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.viewmodel.navigation.NavigationResult

class ExpandedOverlayUserSettingsViewModelWithMetricsNavigator(
    private val original: ExpandedOverlayUserSettingsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ExpandedOverlayUserSettingsViewModel.Navigator {

    override suspend fun navigateToExpandedOverlayUserSettings(
        id: AccountId,
        identifier: RtcUserId.Agora
    ): NavigationResult<ExpandedOverlayUserSettingsViewModel.Choice> {
        // The tracker is called before delegating, so the navigation is recorded even if the
        // delegated call suspends for a long time or throws.
        forwardNavigationTracker.navigatingTo("ExpandedOverlayUserSettings")
        return original.navigateToExpandedOverlayUserSettings(id, identifier)
    }
}
