/*
 * Wraps the kick-everyone dialog navigator to record a forward navigation to
 * "ConfirmKickEveryoneFromHome" before opening it, and returns the wrapped navigator's result
 * unchanged.
 */
package live.bunch.viewmodel.space.contextual_home.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmKickEveryoneFromHomeViewModelWithMetricsNavigator(
    private val original: ConfirmKickEveryoneFromHomeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmKickEveryoneFromHomeViewModel.Navigator {

    override suspend fun navigateToConfirmKickEveryoneFromHome(): NavigationResult<Boolean> {
        // Recorded before the suspending call, so it is logged even if that call is cancelled or
        // throws.
        forwardNavigationTracker.navigatingTo("ConfirmKickEveryoneFromHome")

        return original.navigateToConfirmKickEveryoneFromHome()
    }
}
